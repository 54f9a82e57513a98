/*
 * Checks that a time-tick broadcast posts notifications for the stored matches of the current
 * minute, and posts a Timestamp event once per new day. Five events are stored: four at 20:30 on a
 * fixed day and one a minute later, with three of the 20:30 ones excluded by their flags. tick
 * moves the clock and sends the broadcast. The test subscribes itself to EventBus to count
 * Timestamp events in days, and the notification list accumulates across ticks.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.sydevo.android.MApplication;
import com.sydevo.android.MainActivity;
import com.sydevo.android.Sandbox;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;

import app.match.model.MatchEvent;
import app.model.Timestamp;

/** app.alert is instrumented so that the receiver's System.currentTimeMillis() follows Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.alert")
public class TimeTickReceiverTest {

    int days;

    @Subscribe
    public void onDay(Timestamp event) {
        days++;
    }

    @Test
    public void notifiesTheAlertsOfTheMinuteAndReloadsOnANewDay() throws Exception {
        // Month index 5 is June in GregorianCalendar, so t is 20:30 on that day in the default
        // zone.
        long t = new GregorianCalendar(2030, 5, 1, 20, 30).getTimeInMillis();
        for (int i = 0; i < 5; i++) {
            MatchEvent m = new MatchEvent();
            m.scheduleId = i;
            m.leftName = "L" + i;
            m.rightName = "R";
            m.matchDesc = "cup";
            m.timestamp = i == 4 ? t + 60000 : t;
            m.synced = i != 1;         // 1: alert off
            m.matchPeriod = i == 2 ? 3 : 0; // 2: finished
            m.favourite = i == 3;      // 3: already shown
            MApplication.app.getDaoSession().getMatchEventEntityDao().insert(m);
        }
        EventBus.getDefault().register(this);
        try {
            // This tick is 1400 ms into the minute, so only event 0 qualifies: events 1 to 3 are
            // filtered out and event 4 is a minute later.
            List<Notification> posted = tick(t + 1400, 1);
            assertEquals(1, posted.size());
            Notification n = posted.get(0);
            assertEquals("88", n.getChannelId());
            assertEquals("L0 vs R", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(new SimpleDateFormat("M月d日 HH:mm").format(t) + " cup", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
            assertEquals(1, days);
            // The shadow keeps earlier notifications, so a count of 2 means one more was posted,
            // for event 4 at t + 60000.
            assertEquals(2, tick(t + 60000, 2).size());
            assertEquals(1, days); // same day: no reload
        } finally {
            // Unregistering in finally keeps this instance off the default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }

    private List<Notification> tick(long now, int notifications) throws InterruptedException {
        SystemClock.setCurrentTimeMillis(now);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        NotificationManager manager = (NotificationManager) MApplication.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Sandbox.idleUntil(() -> shadowOf(manager).getAllNotifications().size() >= notifications);
        return shadowOf(manager).getAllNotifications();
    }
}
