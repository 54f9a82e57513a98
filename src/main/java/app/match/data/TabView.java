/*
 * View contract notified with the index of the newly selected tab.
 */
package app.match.data;

import app.ui.mvp.MvpView;

public interface TabView extends MvpView {
    void onTabSelected(int position);
}
