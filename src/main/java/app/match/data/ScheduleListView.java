/*
 * View contract that displays prepared ListItemViewModel rows, or an error.
 */
package app.match.data;

import java.util.List;

import app.match.item.ListItemViewModel;
import app.ui.mvp.MvpView;

public interface ScheduleListView extends MvpView {

    void showError(Throwable throwable);

    void showItems(List<ListItemViewModel> list);
}
