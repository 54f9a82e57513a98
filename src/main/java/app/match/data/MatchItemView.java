/*
 * View contract called back with a tapped team entity and its position, a team string with a match
 * type, or an error.
 */
package app.match.data;

import app.match.model.MatchTeamEntity;
import app.ui.mvp.MvpView;

public interface MatchItemView extends MvpView {

    void onItemClick(MatchTeamEntity team, int position);

    void onTeamClick(String team, int type);

    void showError(Throwable throwable);
}
