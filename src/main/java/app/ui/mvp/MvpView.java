/*
 * Marker interface with no members, held by BasePresenter.
 */
package app.ui.mvp;

public interface MvpView {
}
