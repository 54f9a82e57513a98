package app.match.data;

public final class CountConsumer<T> implements d.a.q.d_2 {
    public final MatchPresenter2 presenter;

    public CountConsumer(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public void a(Object obj) {
        Integer num = (Integer) obj;
        TabView tabView = this.presenter.countView;
        if (tabView != null) {
            e.g.b.g_2.a(num, "count");
            tabView.onTabSelected(num);
        }
    }
}
