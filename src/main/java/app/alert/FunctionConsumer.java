package app.alert;

import e.g.a.a_2;

/**
 * Adapts a one-argument function to a consumer.
 */
public final class FunctionConsumer implements d.a.q.d_2 {
    public final a_2 function;

    public FunctionConsumer(a_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        e.g.b.g_2.a(this.function.a(obj), "invoke(...)");
    }
}
