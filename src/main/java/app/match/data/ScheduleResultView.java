/*
 * View contract that receives a raw SchedulesResult from the network, or the error raised instead.
 */
package app.match.data;

import com.sydevo.android.api.gson.SchedulesResult;

import app.ui.mvp.MvpView;

public interface ScheduleResultView extends MvpView {

    void showSchedules(SchedulesResult result);

    void showError(Throwable throwable);
}
