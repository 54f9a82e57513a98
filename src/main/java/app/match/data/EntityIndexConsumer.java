/*
 * Rx callback that reports an emitted MatchTeamEntity to the presenter's item view, together with
 * the list position fixed when the consumer was built.
 */
package app.match.data;

import app.match.model.MatchTeamEntity;

public final class EntityIndexConsumer<T> implements io.reactivex.functions.Consumer {
    public final int position;
    public final MatchPresenter2 presenter;

    public EntityIndexConsumer(MatchPresenter2 matchPresenter, int position) {
        this.presenter = matchPresenter;
        // The position is captured once, so each row needs its own consumer instance.
        this.position = position;
    }

    @Override
    public void accept(Object obj) {
        MatchTeamEntity entity = (MatchTeamEntity) obj;
        MatchItemView matchItemView = this.presenter.entryView;
        if (matchItemView != null) {
            matchItemView.onItemClick(entity, this.position);
        }
    }
}
