/*
 * Acts as an RxJava success callback. It casts each emitted value to String and passes it to the
 * presenter's entryView through onTeamClick, together with the matchType fixed at construction.
 * Nothing happens while entryView is null.
 */
package app.match.data;

import io.reactivex.functions.Consumer;

public final class MatchPickConsumer<T> implements Consumer {

    @Override 
    public final void accept(Object input) {
        String it = (String) input;

        MatchItemView view = presenter.entryView;
        if(view != null) {
            view.onTeamClick(it, matchType);
        }
    }

    public MatchPickConsumer(MatchPresenter2 presenter, int matchType) {
        super();
        this.presenter = presenter;
        this.matchType = matchType;
    }

    public final MatchPresenter2 presenter;
    public final int matchType;
}
