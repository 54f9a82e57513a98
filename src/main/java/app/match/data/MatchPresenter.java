/*
 * Adds no members to Presenter and serves only as a separate type.
 */
package app.match.data;

import app.ui.mvp.Presenter;

public interface MatchPresenter extends Presenter {

}
