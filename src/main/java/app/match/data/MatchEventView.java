/*
 * View contract that reports which MatchEvent was tapped at which adapter position, and shows
 * errors.
 */
package app.match.data;

import app.match.model.MatchEvent;
import app.ui.mvp.MvpView;

public interface MatchEventView extends MvpView {

    void onMatchClick(MatchEvent event, int position);

    void showError(Throwable throwable);
}
