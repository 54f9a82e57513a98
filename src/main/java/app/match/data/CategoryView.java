/*
 * Declares the view contract that receives a raw CategoryResult from the network, or the error
 * raised instead.
 */
package app.match.data;

import com.sydevo.android.api.gson.CategoryResult;

import app.ui.mvp.MvpView;

public interface CategoryView extends MvpView {
    void showCategories(CategoryResult result);

    void showError(Throwable t);
}
