/*
 * Marker interface with no members, implemented by BasePresenter.
 */
package app.ui.mvp;

public interface Presenter {
}
