package app.match.data;

import java.util.ArrayList;

public final class TimelineConsumer<T> implements d.a.q.d_2 {
    public final MatchPresenter2 presenter;

    public TimelineConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void a(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        ScheduleListView scheduleListView = this.presenter.timelineView;
        if (scheduleListView != null) {
            scheduleListView.showItems(arrayList);
        }
    }
}
