/*
 * Rx error callback that forwards a Throwable to the presenter's MatchItemView.
 */
package app.match.data;

public final class ItemErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final MatchPresenter2 presenter;

    public ItemErrorConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        MatchItemView matchItemView = this.presenter.entryView;
        // entryView is set only when the presenter's view implements MatchItemView, and otherwise
        // the error is dropped.
        if (matchItemView != null) {
            matchItemView.showError(throwable);
        }
    }
}
