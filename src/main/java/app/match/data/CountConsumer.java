/*
 * Rx callback that passes an emitted Integer to onTabSelected of the presenter's TabView.
 */
package app.match.data;

public final class CountConsumer<T> implements io.reactivex.functions.Consumer {
    public final MatchPresenter2 presenter;

    public CountConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void accept(Object obj) {
        Integer num = (Integer) obj;
        TabView tabView = this.presenter.countView;
        // countView is null unless the view implements TabView, and the value is then dropped.
        if (tabView != null) {
            tabView.onTabSelected(num);
        }
    }
}
