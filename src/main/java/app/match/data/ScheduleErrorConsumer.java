/*
 * Rx error callback that prints the stack trace, then shows the error on the presenter's schedule
 * view.
 */
package app.match.data;

public final class ScheduleErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final MatchPresenter2 presenter;

    public ScheduleErrorConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        // The trace goes to standard error even when no ScheduleResultView is bound.
        throwable.printStackTrace();
        ScheduleResultView scheduleResultView = this.presenter.scheduleView;
        if (scheduleResultView != null) {
            scheduleResultView.showError(throwable);
        }
    }
}
