package app.match.data;

public final class ScheduleErrorConsumer<T> implements d.a.q.d_2 {
    public final MatchPresenter2 presenter;

    public ScheduleErrorConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void a(Object obj) {
        Throwable throwable = (Throwable) obj;
        throwable.printStackTrace();
        ScheduleResultView scheduleResultView = this.presenter.scheduleView;
        if (scheduleResultView != null) {
            scheduleResultView.showError(throwable);
        }
    }
}
