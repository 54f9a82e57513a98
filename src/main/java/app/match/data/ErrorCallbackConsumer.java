/*
 * Rx error callback that shows a failure on the presenter's category view, if one is bound.
 */
package app.match.data;

public final class ErrorCallbackConsumer<T> implements io.reactivex.functions.Consumer {
    public final MatchPresenter2 presenter;

    public ErrorCallbackConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        CategoryView categoryView = this.presenter.categoryView;
        // No stack trace is printed here, unlike in the schedule and timeline error consumers.
        if (categoryView != null) {
            categoryView.showError(throwable);
        }
    }
}
