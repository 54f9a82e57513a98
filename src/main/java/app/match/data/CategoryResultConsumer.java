/*
 * Rx success callback that passes each emitted CategoryResult on to the presenter's category view.
 */
package app.match.data;

import com.sydevo.android.api.gson.CategoryResult;

public final class CategoryResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final MatchPresenter2 presenter;

    public CategoryResultConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void accept(Object obj) {
        CategoryResult categoryResult = (CategoryResult) obj;
        CategoryView categoryView = this.presenter.categoryView;
        // The cast above throws ClassCastException if the stream emits anything else, and a null
        // view drops the result.
        if (categoryView != null) {
            categoryView.showCategories(categoryResult);
        }
    }
}
