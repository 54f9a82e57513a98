/*
 * Acts as an RxJava error callback. It casts each received value to Throwable and passes it to the
 * presenter's current entryView. The error is dropped silently when entryView is null at that
 * moment.
 */
package app.match.data;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {

    @Override 
    public final void accept(Object input) {
        Throwable it = (Throwable) input;

        MatchItemView view = presenter.entryView;
        if(view != null) {
            view.showError(it);
        }
    }

    public ErrorConsumer(MatchPresenter2 presenter) {
        super();
        this.presenter = presenter;
    }

    public final MatchPresenter2 presenter;
}
