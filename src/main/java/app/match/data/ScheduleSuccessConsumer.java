package app.match.data;

import com.sydevo.android.api.gson.SchedulesResult;

public final class ScheduleSuccessConsumer<T> implements d.a.q.d_2 {
    public final MatchPresenter2 presenter;

    public ScheduleSuccessConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void a(Object obj) {
        SchedulesResult schedulesResult = (SchedulesResult) obj;
        ScheduleResultView scheduleResultView = this.presenter.scheduleView;
        if (scheduleResultView != null) {
            scheduleResultView.showSchedules(schedulesResult);
        }
    }
}
