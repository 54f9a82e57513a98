package app.match.data;

public final class TimelineErrorConsumer<T> implements d.a.q.d_2 {
    public final MatchPresenter2 presenter;

    public TimelineErrorConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void a(Object obj) {
        Throwable throwable = (Throwable) obj;
        throwable.printStackTrace();
        ScheduleListView scheduleListView = this.presenter.timelineView;
        if (scheduleListView != null) {
            scheduleListView.showError(throwable);
        }
    }
}
