package app.match.data;

public final class ErrorCallbackConsumer<T> implements d.a.q.d_2 {
    public final MatchPresenter2 presenter;

    public ErrorCallbackConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void a(Object obj) {
        Throwable throwable = (Throwable) obj;
        CategoryView categoryView = this.presenter.categoryView;
        if (categoryView != null) {
            categoryView.showError(throwable);
        }
    }
}
