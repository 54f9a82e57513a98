package app.alert;

import io.reactivex.Observable;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

/**
 * Turns the queried list into a stream of its single events.
 */
public final class ListSource<T, R> implements io.reactivex.functions.Function {
    public final static ListSource INSTANCE = new ListSource<>();

    /**
     * Used with flatMap so that each queried event reaches the notifier on its own. An empty list
     * emits nothing.
     */
    @Override
    public Object apply(Object o) {
        List list = (List) o;
        if (list == null) {
            throw null;
        }
        return Observable.fromIterable(list);
    }
}
