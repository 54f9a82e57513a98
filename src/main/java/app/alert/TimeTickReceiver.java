package app.alert;

import app.model.Timestamp;
import app.match.alert.util.DateUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import c.b.k.s;

import com.sydevo.android.MApplication;
import com.sydevo.android.dao.DaoSession;
import com.sydevo.android.dao.MatchEventEntityDao;

public final class TimeTickReceiver extends BroadcastReceiver {
    public long lastTickMillis;
    public final MatchEventEntityDao matchEventDao;
    public boolean enabled;

    public TimeTickReceiver() {
        MApplication app = MApplication.app;
        e.g.b.g_2.a(app, "MApplication.getApp()");
        DaoSession daoSession = app.getDaoSession();
        e.g.b.g_2.a(daoSession, "MApplication.getApp().daoSession");
        MatchEventEntityDao matchEventEntityDao = daoSession.getMatchEventEntityDao();
        e.g.b.g_2.a(matchEventEntityDao, "MApplication.getApp().da\u2026ssion.matchEventEntityDao");
        this.matchEventDao = matchEventEntityDao;
        this.lastTickMillis = System.currentTimeMillis();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            e.g.b.g_2.a("context");
            throw null;
        } else {
            if (intent != null && e.g.b.g_2.a(Intent.ACTION_TIME_TICK, (Object) intent.getAction())) {
                long currentTimeMillis = System.currentTimeMillis();
                // Truncate to whole seconds
                long truncatedCurrentTimeMillis = currentTimeMillis / 1000 * 1000;

                boolean isSames = DateUtils.compare(this.lastTickMillis, truncatedCurrentTimeMillis) == 0;

                if (!isSames) {
                    this.lastTickMillis = truncatedCurrentTimeMillis;

                    s.d(new Timestamp(this.lastTickMillis));
                }

                // Query pending alerts in the background and notify each one on the main thread
                d.a.g_2 just = d.a.g_2.a(new AlertQuery(this, truncatedCurrentTimeMillis));

                AlertNotifier alertNotifier = AlertNotifier.INSTANCE;
                StackTracePrinter stackTracePrinter = StackTracePrinter.INSTANCE;

                just.a(ListSource.INSTANCE).b(d.a.v.b_2.a()).a(d.a.m.b.a_2.a()).a(alertNotifier, (d.a.q.d_2) (stackTracePrinter != null ? new FunctionConsumer(stackTracePrinter) : stackTracePrinter));
            }

        }
    }


}
