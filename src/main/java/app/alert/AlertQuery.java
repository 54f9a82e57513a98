/*
 * Callable, run on the IO scheduler, that reads through the receiver's DAO the match events
 * flagged for alerting whose timestamp equals the given minute, whose alert has not been shown and
 * whose match period is not 3. The where clauses are combined with AND, and list() returns the
 * matches.
 */
package app.alert;

import com.sydevo.android.dao.MatchEventEntityDao;

import org.greenrobot.greendao.query.WhereCondition;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.concurrent.Callable;

/**
 * Loads the alert events for the given time that have not been shown yet.
 */
public final class AlertQuery<V> implements Callable {
    public final TimeTickReceiver receiver;
    public final long minuteMillis;

    @Override
    public Object call() {
        QueryBuilder queryBuilder = this.receiver.matchEventDao.queryBuilder();

        queryBuilder.where(MatchEventEntityDao.Properties.Is_alert.eq(true));

        // Exact equality, so only events stored at the same minute-truncated millisecond match; an
        // event stored at 12:05:30 is never selected by the 12:05:00 tick.
        queryBuilder.where(MatchEventEntityDao.Properties.Timestamp.eq(this.minuteMillis));
        queryBuilder.where(MatchEventEntityDao.Properties.Has_show_alert.eq(false));
        queryBuilder.where(MatchEventEntityDao.Properties.Match_period.notEq(3));
        return queryBuilder.list();
    }

    public AlertQuery(TimeTickReceiver receiver, long minuteMillis) {
        this.receiver = receiver;
        this.minuteMillis = minuteMillis;
    }
}
