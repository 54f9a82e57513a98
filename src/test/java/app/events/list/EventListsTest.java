/*
 * Drives MainActivity's event lists against the Sandbox server: home pages grouped by day, the
 * bell and detail switch that set alerts, and the alert tab that lists them. start loads the
 * server's matches, adds two local ones around today's midnight and reposts Defaults so the lists
 * reload. The helpers read adapter items, lay out the RecyclerView to reach row views, and query
 * the IS_ALERT column directly. Items with itemKind 0 are day headers and items with itemKind 1
 * are match rows.
 */
package app.events.list;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevo.android.MApplication;
import com.sydevo.android.MainActivity;
import com.sydevo.android.R;
import com.sydevo.android.Sandbox;
import com.sydevo.android.dao.MatchEventEntityDao;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import app.match.holder.Defaults;
import app.match.item.ListItemViewModel;
import app.match.model.MatchEvent;
import app.util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class EventListsTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** The app loaded from the server (10 matches), plus a match begun today at 00:00 and one of yesterday, in the store. */
    private EventListFragment start() throws Exception {
        Sandbox.startServer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Sandbox.accept(activity);
        EventListFragment home = Sandbox.eventPage(activity, 0, 0);
        Sandbox.idleUntil(() -> home.adapter.y.size() > 0);
        Calendar today = Calendar.getInstance();
        DateUtils.clearTime(today);
        // The two times are local midnight today and one millisecond earlier, the last instant of
        // yesterday.
        for (long t : new long[]{today.getTimeInMillis(), today.getTimeInMillis() - 1}) {
            MatchEvent e = new MatchEvent();
            // clearTime zeroes seconds and milliseconds, so with a whole-minute zone offset
            // midnight's millis value is even. t % 2 is then 0, giving id 1, and the millisecond
            // before gives id 2.
            e.scheduleId = t % 2 + 1; // 1: begun today, 2: yesterday
            e.categoryId = 1;
            e.timestamp = t;
            e.leftName = "L" + e.scheduleId;
            MApplication.app.getDaoSession().getMatchEventEntityDao().insert(e);
        }
        // Defaults makes the lists reload from the store. The 11 rows are ten from the server plus
        // today's match; the one from yesterday is left out.
        EventBus.getDefault().post(new Defaults());
        Sandbox.idleUntil(() -> rows(home).size() == 11);
        return home;
    }

    @After
    public void tearDown() {
        // controller stays null if start throws before the activity is built.
        if (controller != null) controller.pause().stop().destroy();
    }

    private static List<MatchEvent> rows(EventListFragment f) {
        List<MatchEvent> rows = new ArrayList<>();
        // Keeps only match rows (itemKind 1), in adapter order, skipping headers.
        for (Object o : f.adapter.y) if (((ListItemViewModel) o).itemKind == 1) rows.add(((ListItemViewModel) o).matchEvent);
        return rows;
    }

    private static List<Long> ids(EventListFragment f) {
        List<Long> ids = new ArrayList<>();
        for (MatchEvent e : rows(f)) ids.add(e.scheduleId);
        return ids;
    }

    private EventListFragment alertPage(int page) {
        // Takes the third page of the main pager, then the given page of the pager inside that
        // page's view.
        return (EventListFragment) Sandbox.page(Sandbox.page(activity.getWindow().getDecorView(), 2).getView(), page);
    }

    /** The laid-out view of list item i. */
    private static View view(EventListFragment f, int i) {
        RecyclerView rv = f.recyclerView;
        // A RecyclerView has no view holders until it is measured and laid out. Scrolling first
        // puts item i inside the 1080 by 1920 viewport, so findViewHolderForAdapterPosition can
        // find it.
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int pos(EventListFragment f, long scheduleId) {
        for (int i = 0; i < f.adapter.y.size(); i++) {
            MatchEvent e = ((ListItemViewModel) f.adapter.y.get(i)).matchEvent;
            // Headers carry no matchEvent, hence the null check; the first match row with the id
            // wins.
            if (e != null && e.scheduleId == scheduleId) return i;
        }
        throw new AssertionError("no row " + scheduleId);
    }

    private static View row(EventListFragment f, long scheduleId) {
        return view(f, pos(f, scheduleId));
    }

    private static boolean saved(long scheduleId) {
        try (Cursor c = MApplication.app.getDaoSession().getDatabase().rawQuery("SELECT IS_ALERT FROM "
                + MatchEventEntityDao.TABLENAME + " WHERE SCHEDULE_ID=" + scheduleId, null)) {
            // Returns false both when no row has that id and when IS_ALERT is not 1.
            return c.moveToFirst() && c.getInt(0) == 1;
        }
    }

    private void clickBell(EventListFragment f, long scheduleId, int toast) throws Exception {
        // Resetting first means the awaited toast must come from this click, not an earlier one.
        ShadowToast.reset();
        row(f, scheduleId).findViewById(R.id.iv_alert).performClick();
        String text = activity.getString(toast);
        Sandbox.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homePagesListDaysFromTodayUnderHeaders() throws Exception {
        EventListFragment home = start();
        List<?> all = home.adapter.y;
        assertEquals(0, ((ListItemViewModel) all.get(0)).itemKind);
        String day = null;
        long last = 0;
        HashSet<String> days = new HashSet<>();
        int headers = 0;
        for (Object o : all) {
            ListItemViewModel item = (ListItemViewModel) o;
            if (item.itemKind == 0) {
                headers++;
                day = item.timeText;
            } else {
                // Each match row shares its time text with the header above it, and timestamps
                // never go down, so rows are sorted and grouped under their day.
                assertEquals(day, item.timeText);
                assertTrue(item.timestamp >= last);
                last = item.timestamp;
                days.add(item.timeText);
            }
        }
        // There is exactly one header per distinct day.
        assertEquals(days.size(), headers);
        assertTrue(ids(home).contains(1L));
        assertFalse(ids(home).contains(2L));

        for (MatchEvent e : rows(Sandbox.eventPage(activity, 0, 1))) assertEquals(1, e.categoryId);
        // Category page 1 holds only category-1 matches, four of them.
        assertEquals(4, rows(Sandbox.eventPage(activity, 0, 1)).size());
        EventListFragment others = Sandbox.eventPage(activity, 0, 5);
        assertEquals(List.of(1007L, 1008L), ids(others));
        // no match today on this page: a "today" header comes first
        assertEquals(new ListItemViewModel(System.currentTimeMillis()).timeText, ((ListItemViewModel) others.adapter.y.get(0)).timeText);
    }

    @Test
    public void bellTurnsAlertOnAndOffAndAlertTabListsOnlyThose() throws Exception {
        EventListFragment home = start();
        assertEquals(View.VISIBLE, alertPage(0).emptyLayout.getVisibility());
        List<Integer> refreshed = new ArrayList<>();
        // Records the start position of each item-range change notification, to check that the
        // tapped row is rebound.
        home.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                refreshed.add(start);
            }
        });

        clickBell(home, 1007, R.string.toast_alert_add);
        assertTrue(saved(1007));
        assertTrue(refreshed.contains(pos(home, 1007)));
        // The alert pages fill asynchronously; waiting on page 5 lets the following assertions
        // read settled lists.
        Sandbox.idleUntil(() -> ids(alertPage(5)).size() == 1);
        assertEquals(List.of(1007L), ids(alertPage(0)));
        assertEquals(List.of(1007L), ids(alertPage(5)));
        assertEquals(View.GONE, alertPage(0).emptyLayout.getVisibility());
        // In the home lists 1007 is on page 5, and the alert tab's page 1 doesn't list it either.
        assertTrue(ids(alertPage(1)).isEmpty());

        clickBell(home, 1, R.string.toast_alert_pass);
        assertFalse(saved(1));
        // Match 1 began at 00:00 today, earlier than any other row, so it is row 0.
        assertFalse(rows(home).get(0).synced); // the match begun at 00:00

        clickBell(home, 1007, R.string.toast_alert_cancel);
        assertFalse(saved(1007));
        Sandbox.idleUntil(() -> ids(alertPage(0)).isEmpty());
        assertTrue(ids(alertPage(0)).isEmpty());
    }

    @Test
    public void tappingMatchRowOpensDetailWhoseSwitchSetsAlert() throws Exception {
        EventListFragment home = start();
        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        // Position 0 is a day header, and clicking it opens no detail dialog.
        view(home, 0).performClick(); // a day header
        shadowOf(getMainLooper()).idle();
        assertNull(fm.findFragmentByTag("event_detail"));

        row(home, 1001).performClick();
        Sandbox.idleUntil(() -> fm.findFragmentByTag("event_detail") != null);
        EventDetailDialog dialog = (EventDetailDialog) fm.findFragmentByTag("event_detail");
        assertEquals(1001, dialog.alertEntity.scheduleId);
        assertEquals("皇家马德里", ((TextView) dialog.getDialog().findViewById(R.id.tv_left_name)).getText().toString());

        ((SwitchCompat) dialog.getDialog().findViewById(R.id.switch_alert)).setChecked(true);
        // Waits for the dialog to record the change before the database is checked.
        Sandbox.idleUntil(() -> dialog.alertChanged);
        assertTrue(saved(1001));
        dialog.dismiss();
        Sandbox.idleUntil(() -> ids(alertPage(0)).size() == 1);
        // The bell's selected state mirrors the saved alert.
        assertTrue(row(home, 1001).findViewById(R.id.iv_alert).isSelected());
        assertEquals(List.of(1001L), ids(alertPage(0)));
    }
}
