/*
 * Rx error callback that prints the stack trace and forwards the error to the presenter's schedule
 * list view.
 */
package app.match.data;

public final class TimelineErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final MatchPresenter2 presenter;

    public TimelineErrorConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        // Printing happens before the null check, so every error reaches standard error even when
        // no list view is bound.
        throwable.printStackTrace();
        ScheduleListView scheduleListView = this.presenter.timelineView;
        if (scheduleListView != null) {
            scheduleListView.showError(throwable);
        }
    }
}
