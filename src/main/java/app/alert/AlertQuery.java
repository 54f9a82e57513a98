package app.alert;

import com.sydevo.android.dao.MatchEventEntityDao;

import h.b.b.k.j;

import h.b.b.k.h_2;

import java.util.concurrent.Callable;

/**
 * Loads the alert events for the given time that have not been shown yet.
 */
public final class AlertQuery<V> implements Callable {
    public final TimeTickReceiver receiver;
    public final long minuteMillis;

    @Override
    public Object call() {
        h_2 queryBuilder = this.receiver.matchEventDao.queryBuilder();

        queryBuilder.a.a(MatchEventEntityDao.Properties.Is_alert.a(true), new j[0]);

        queryBuilder.a.a(MatchEventEntityDao.Properties.Timestamp.a(this.minuteMillis), new j[0]);
        queryBuilder.a.a(MatchEventEntityDao.Properties.Has_show_alert.a(false), new j[0]);
        queryBuilder.a.a(MatchEventEntityDao.Properties.Match_period.c(3), new j[0]);
        return queryBuilder.c();
    }

    public AlertQuery(TimeTickReceiver receiver, long minuteMillis) {
        this.receiver = receiver;
        this.minuteMillis = minuteMillis;
    }
}
