package app.match.data;

import app.match.model.MatchEvent;
import app.ui.mvp.BasePresenter;
import app.ui.mvp.MvpView;

import java.util.List;

public final class MatchPresenter2 extends BasePresenter implements MatchPresenter {

    public ScheduleListView timelineView;
    public CategoryListView teamView;
    public ScheduleResultView scheduleView;
    public MatchEventView eventView;
    public MatchItemView entryView;
    public TabView countView;
    public CategoryView categoryView;

    public final ProxyMatchRepository cache = new ProxyMatchRepository();

    public MatchPresenter2(MvpView view) {
        super(view);
        if (view == null) {
            e.g.b.g_2.a("view");
            throw null;
        }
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

    public void updateEvent(final MatchEvent entity, int position) {
        if (entity == null) {
            e.g.b.g_2.a("entity");
            throw null;
        }

        final int position_ = position;
        d.a.n.a_2 disposable = cache.getMatchEvent(entity)
                .b(d.a.v.b_2.a())
                .a(d.a.m.b.a_2.a())
                .a(new d.a.q.d_2() {
                    @Override
                    public void a(Object o) {
                        MatchEvent updated = (MatchEvent) o;
                        MatchEventView view2 = eventView;
                        if (view2 != null) {
                            view2.onMatchClick(updated, position_);
                        }
                    }
                }, new d.a.q.d_2() {
                    @Override
                    public void a(Object o) {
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

    public void loadTeams() {
        d.a.n.a_2 disposable = this.cache.loadCategories()
                .b(d.a.v.b_2.a())
                .a(d.a.m.b.a_2.a())
                .a(new d.a.q.d_2() {
                    @Override
                    public void a(Object o) {
                        List list = (List) o;
                        CategoryListView view = teamView;
                        if (view != null) {
                            view.showCategoryList(list);
                        }
                    }
                }, new d.a.q.d_2() {
                    @Override
                    public void a(Object o) {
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
