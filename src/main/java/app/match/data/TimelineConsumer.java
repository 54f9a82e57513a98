/*
 * Rx success callback that shows an emitted ArrayList of rows on the presenter's schedule list
 * view.
 */
package app.match.data;

import java.util.ArrayList;

public final class TimelineConsumer<T> implements io.reactivex.functions.Consumer {
    public final MatchPresenter2 presenter;

    public TimelineConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void accept(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        ScheduleListView scheduleListView = this.presenter.timelineView;
        // timelineView is set only for views implementing ScheduleListView, and otherwise the rows
        // are discarded.
        if (scheduleListView != null) {
            scheduleListView.showItems(arrayList);
        }
    }
}
