/*
 * Rx success callback that hands a SchedulesResult to the presenter's schedule view.
 */
package app.match.data;

import com.sydevo.android.api.gson.SchedulesResult;

public final class ScheduleSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final MatchPresenter2 presenter;

    public ScheduleSuccessConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void accept(Object obj) {
        SchedulesResult schedulesResult = (SchedulesResult) obj;
        ScheduleResultView scheduleResultView = this.presenter.scheduleView;
        // scheduleView is null unless the view implements ScheduleResultView. The response is then
        // discarded and no error is raised.
        if (scheduleResultView != null) {
            scheduleResultView.showSchedules(schedulesResult);
        }
    }
}
