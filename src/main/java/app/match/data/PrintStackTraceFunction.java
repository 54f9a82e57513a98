package app.match.data;

public final class PrintStackTraceFunction extends e.g.b.f_2 implements e.g.a.a_2 {
    public static final PrintStackTraceFunction INSTANCE = new PrintStackTraceFunction();

    public PrintStackTraceFunction() {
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
    public final String a() {
        return "printStackTrace";
    }

    @Override
    public final e.h.d_2 b() {
        return e.g.b.i_2.a.a(Throwable.class);
    }

    @Override
    public final String c() {
        return "printStackTrace()V";
    }
}
