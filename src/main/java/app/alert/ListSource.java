package app.alert;

import d.a.r.b.b_2;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

/**
 * Turns the queried list into a stream of its single events.
 */
public final class ListSource<T, R> implements d.a.q.e_2 {
    public final static ListSource INSTANCE = new ListSource<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        if (list == null) {
            e.g.b.g_2.a("it");
            throw null;
        }
        b_2.a(list, "source is null");
        return RxJavaPlugins.onAssembly(new d.a.r.e.b.e_2(list));
    }
}
