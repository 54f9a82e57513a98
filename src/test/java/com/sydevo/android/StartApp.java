package com.sydevo.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.events.list.EventListFragment;
import app.match.item.ListItemViewModel;

/**
 * The start command (README): starts the app as a phone would, against the server stand-in,
 * accepts the launch dialog, lets the schedules load and prints what the Home tab lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Sandbox.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Sandbox.accept(activity);
        EventListFragment home = Sandbox.eventPage(activity, 0, 0);
        // The wait ends at the first row, not at the full schedule count.
        Sandbox.idleUntil(() -> home.adapter.y.size() > 0);
        System.out.println("Home tab, " + home.adapter.y.size() + " rows:");
        for (Object o : home.adapter.y) {
            ListItemViewModel item = (ListItemViewModel) o;
            // Kind 0 rows print as headers with their time text; the others show date, both sides
            // and the description.
            System.out.println(item.itemKind == 0 ? "== " + item.timeText
                    : "   " + item.dateText + "  " + item.matchEvent.leftName + " vs " + item.matchEvent.rightName + "  " + item.matchEvent.matchDesc);
        }
    }
}
