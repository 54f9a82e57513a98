/*
 * Declares the view contract that receives a list of MatchTeamEntity categories, or the error
 * raised instead.
 */
package app.match.data;

import java.util.List;

import app.match.model.MatchTeamEntity;
import app.ui.mvp.MvpView;

public interface CategoryListView extends MvpView {

    void showError(Throwable throwable);

    void showCategoryList(List<MatchTeamEntity> list);
}
