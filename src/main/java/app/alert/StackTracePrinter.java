package app.alert;

import e.g.a.a_2;
import e.g.b.i_2;

/**
 * Function reference to {@link Throwable#printStackTrace()}, used as error handler.
 */
public final class StackTracePrinter extends e.g.b.f_2 implements a_2 {
    public final static StackTracePrinter INSTANCE = new StackTracePrinter();

    public StackTracePrinter() {
        super(1);
    }

    @Override
    public Object a(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            throwable.printStackTrace();
            return e.f_2.a;
        }
        e.g.b.g_2.a("p1");
        throw null;
    }

    @Override
    public final e.h.d_2 b() {
        return i_2.a.a(Throwable.class);
    }

    @Override
    public final String a() {
        return "printStackTrace";
    }

    @Override
    public final String c() {
        return "printStackTrace()V";
    }
}
