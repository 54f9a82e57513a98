/*
 * Presenter that binds one MVP view to match data and runs repository work off the main thread.
 * The constructor records the view under each role interface it implements. Every callback,
 * whether here or in the separate consumer classes, reads the matching field and skips the update
 * when it is null. The Rx chains query the ProxyMatchRepository held in cache on the io scheduler
 * and deliver results on the Android main thread. Each chain registers its Disposable in the
 * inherited disposables collection.
 */
package app.match.data;

import app.match.model.MatchEvent;
import app.ui.mvp.BasePresenter;
import app.ui.mvp.MvpView;

import java.util.List;

public final class MatchPresenter2 extends BasePresenter implements MatchPresenter {

    /**
     * Each field holds the same view object cast to one role, or null when the view lacks that
     * interface.
     */
    public ScheduleListView timelineView;
    public CategoryListView teamView;
    public ScheduleResultView scheduleView;
    public MatchEventView eventView;
    public MatchItemView entryView;
    public TabView countView;
    public CategoryView categoryView;

    /**
     * Repository shared by this presenter's chains and by ScheduleMapper, which saves fetched
     * events through it.
     */
    public final ProxyMatchRepository cache = new ProxyMatchRepository();

    public MatchPresenter2(MvpView view) {
        super(view);
        // A null view raises NullPointerException before any role field is assigned.
        if (view == null) {
            throw null;
        }
        // The checks are independent, so a view implementing several interfaces fills several
        // fields. For example, a view that is both a TabView and a CategoryView sets both
        // countView and categoryView.
        if (view instanceof ScheduleResultView) {
            scheduleView = (ScheduleResultView) getView();
        }
        if (view instanceof ScheduleListView) {
            timelineView = (ScheduleListView) getView();
        }
        if (view instanceof MatchEventView) {
            eventView = (MatchEventView) getView();
        }
        if (view instanceof TabView) {
            countView = (TabView) getView();
        }
        if (view instanceof CategoryView) {
            categoryView = (CategoryView) getView();
        }
        if (view instanceof MatchItemView) {
            entryView = (MatchItemView) getView();
        }
        if (view instanceof CategoryListView) {
            teamView = (CategoryListView) getView();
        }
    }

    /**
     * Runs getMatchEvent for the entity on the io scheduler. Then, on the main thread, it passes
     * the emitted event and the given position to the event view, or prints the error and shows it
     * there.
     */
    public void updateEvent(final MatchEvent entity, int position) {
        if (entity == null) {
            throw null;
        }

        final int position_ = position;
        io.reactivex.disposables.Disposable disposable = cache.getMatchEvent(entity)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        MatchEvent updated = (MatchEvent) o;
                        // The field is read at delivery time on the main thread, not captured at
                        // subscription.
                        MatchEventView view2 = eventView;
                        if (view2 != null) {
                            view2.onMatchClick(updated, position_);
                        }
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        Throwable error = (Throwable) o;
                        error.printStackTrace();
                        MatchEventView view2 = eventView;
                        if (view2 != null) {
                            view2.showError(error);
                        }
                    }
                });
        this.disposables.add(disposable);
    }

    /**
     * Loads the followed-team list from the repository on the io scheduler, then shows the list or
     * the error on the category list view from the main thread.
     */
    public void loadTeams() {
        io.reactivex.disposables.Disposable disposable = this.cache.loadCategories()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        List list = (List) o;
                        CategoryListView view = teamView;
                        if (view != null) {
                            view.showCategoryList(list);
                        }
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        Throwable error = (Throwable) o;
                        CategoryListView view = teamView;
                        if (view != null) {
                            view.showError(error);
                        }
                    }
                });
        this.disposables.add(disposable);
    }
}
