package com.sydevo.android;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.events.list.EventListFragment;
import app.http.HttpClient;
import app.main.tabs.LaunchPermissionDialog;
import listings.server.ScheduleServer;

/** Test helpers: the server stand-in on 127.0.0.1, the main looper, and the pages of a started MainActivity. */
public final class Sandbox {

    public static ScheduleServer server;

    public static void startServer() throws IOException {
        // Started only once per static field; later calls reuse the server and the times it worked
        // out on load.
        if (server == null) {
            // Port 0 lets the system pick a free port; baseUrl reads back the one it got.
            server = ScheduleServer.start(0, "stubs/listings/server/data.json");
            System.setProperty("listings.api", server.baseUrl());
            HttpClient.instance = null;
        }
    }

    /** Runs the main looper until done holds, while work on Schedulers.io() finishes. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s; if done never holds, the loop just ends and the
        // caller's assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs whatever was posted as done turned true.
        shadowOf(getMainLooper()).idle();
    }

    public static void accept(MainActivity activity) {
        LaunchPermissionDialog dialog = (LaunchPermissionDialog) activity.getSupportFragmentManager().findFragmentByTag("launch_permission");
        dialog.getDialog().findViewById(R.id.tv_ok).performClick();
    }

    /** The fragment on page `page` of the pager inside the given fragment (a tab) or activity view. */
    public static Fragment page(android.view.View root, int page) {
        ViewPager pager = root.findViewById(R.id.view_pager);
        // instantiateItem gives the page's fragment even when the pager hasn't shown that page.
        return (Fragment) pager.getAdapter().instantiateItem(pager, page);
    }

    public static EventListFragment eventPage(MainActivity activity, int tab, int page) {
        // The outer pager picks the tab, then the pager inside that tab's view picks the page; the
        // tab's view must already exist.
        return (EventListFragment) page(page(activity.getWindow().getDecorView(), tab).getView(), page);
    }
}
