/*
 * Broadcast receiver for the system's once-a-minute time tick that drives match alerts. Each tick
 * rounds the current time down to the minute. When the day has changed since the last recorded
 * tick it posts a Timestamp event. It then runs an AlertQuery for that minute on the IO scheduler,
 * flattens the resulting list and hands each event to AlertNotifier on the main thread.
 */
package app.alert;

import app.model.Timestamp;
import app.util.DateUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;

import com.sydevo.android.MApplication;
import com.sydevo.android.dao.DaoSession;
import com.sydevo.android.dao.MatchEventEntityDao;

public final class TimeTickReceiver extends BroadcastReceiver {
    /**
     * Starts at the untruncated construction time and then holds the minute-truncated first tick
     * of each new day.
     */
    public long lastTickMillis;
    public final MatchEventEntityDao matchEventDao;
    public boolean enabled;

    public TimeTickReceiver() {
        MApplication app = MApplication.app;
        DaoSession daoSession = app.getDaoSession();
        MatchEventEntityDao matchEventEntityDao = daoSession.getMatchEventEntityDao();
        this.matchEventDao = matchEventEntityDao;
        this.lastTickMillis = System.currentTimeMillis();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            throw null;
        } else {
            if (intent != null && Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                long currentTimeMillis = System.currentTimeMillis();
                // Truncate to the whole minute
                long truncatedCurrentTimeMillis = currentTimeMillis / 60000 * 60000;

                // For example, currentTimeMillis 125999 truncates to 120000; both the day check
                // and the query use this minute value, which must equal the stored event
                // timestamps.
                boolean sameDay = DateUtils.compareDays(this.lastTickMillis, truncatedCurrentTimeMillis) == 0;

                if (!sameDay) {
                    // Because this is updated only on a day change, the Timestamp post happens
                    // once per day.
                    this.lastTickMillis = truncatedCurrentTimeMillis;

                    AppUtils.post(new Timestamp(this.lastTickMillis));
                }

                // Query pending alerts in the background and notify each one on the main thread
                io.reactivex.Observable alerts = io.reactivex.Observable.fromCallable(new AlertQuery(this, truncatedCurrentTimeMillis));

                AlertNotifier alertNotifier = AlertNotifier.INSTANCE;
                StackTracePrinter stackTracePrinter = StackTracePrinter.INSTANCE;

                // subscribeOn moves the database query to the IO scheduler, flatMap emits each
                // event separately, observeOn delivers them to the notifier on the main thread,
                // and errors go to the stack-trace printer.
                alerts.flatMap(ListSource.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(alertNotifier, new FunctionConsumer(stackTracePrinter));
            }

        }
    }


}
