/*
 * Drives MainActivity under Robolectric against the shared server from Sandbox and the app's own
 * match table. The first test accepts the launch dialog and waits until the Home list shows one
 * match row per server schedule. It then starts the activity again and cancels the dialog, which
 * must finish the activity. The second test seeds stale copies of four schedules and checks that
 * startup brings them up to date without duplicates. The third clicks the settings links and
 * checks the activities they start.
 */
package com.sydevo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sydevo.android.api.gson.SchedulesResult;
import com.sydevo.android.dao.MatchEventEntityDao;
import com.sydevo.android.ui.main.AboutActivity;
import com.sydevo.android.ui.main.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.events.list.EventListFragment;
import app.match.item.ListItemViewModel;
import app.match.model.MatchEvent;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartLoadsTheSchedulesAndCancelCloses() throws Exception {
        Sandbox.startServer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The tab bar is taken as the second child of the pager's parent view, so this lookup
        // depends on that layout order.
        TabLayout tabs = (TabLayout) ((ViewGroup) activity.findViewById(R.id.view_pager).getParent()).getChildAt(1);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) assertNotNull(tabs.getTabAt(i).getIcon());
        Sandbox.accept(activity);
        EventListFragment home = Sandbox.eventPage(activity, 0, 0);
        int all = Sandbox.server.schedules.size();
        // Polls the main looper until every server schedule shows as a match row; the count is
        // then also checked against the stored rows.
        Sandbox.idleUntil(() -> matchRows(home) == all);
        assertEquals(all, matchRows(home));
        assertEquals(all, dao().count());
        controller.pause().stop().destroy();

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        ((DialogFragment) second.get().getSupportFragmentManager().findFragmentByTag("launch_permission")).getDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(second.get().isFinishing());
        second.pause().stop().destroy();
    }

    @Test
    public void laterStartSyncsChangedAndNewMatches() throws Exception {
        Sandbox.startServer();
        for (JsonObject json : Sandbox.server.schedules.subList(0, 4)) { // ids 1001-1004, older modify ids
            MatchEvent m = new Gson().fromJson(json, SchedulesResult.DataBean.class).toEntity();
            m.modifyId = 1;
            m.matchDesc = "old";
            m.synced = m.scheduleId == 1001;
            dao().insert(m);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Sandbox.accept(controller.get());
        EventListFragment home = Sandbox.eventPage(controller.get(), 0, 0);
        int all = Sandbox.server.schedules.size();
        Sandbox.idleUntil(() -> matchRows(home) == all);
        // A count equal to the server's shows that the four stale rows were updated in place, not
        // inserted again.
        assertEquals(all, dao().count());
        assertEquals(all, matchRows(home));
        MatchEvent first = dao().queryBuilder().where(MatchEventEntityDao.Properties.Schedule_id.eq(1001)).unique();
        // The server's description replaces the seeded "old" one.
        assertEquals("西甲 第12轮", first.matchDesc);
        assertTrue(first.synced); // the alert stays on
        controller.pause().stop().destroy();
    }

    @Test
    public void settingsLinksOpenTheirPages() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Page 3 of the main pager is the settings tab.
        View settings = Sandbox.page(controller.get().getWindow().getDecorView(), 3).getView();
        // Each link must start UserAgreementActivity with its address in the "url" extra. The
        // started page's fragment must load that address with mixed content never allowed.
        String[] urls = {"http://www.appsite.example/terms/agreement.html", "http://www.appsite.example/terms/privacy.html"};
        int[] ids = {R.id.tv_user_agreement, R.id.tv_user_privacy};
        for (int i = 0; i < 2; i++) {
            settings.findViewById(ids[i]).performClick();
            Intent intent = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(UserAgreementActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra("url"));
            ActivityController<UserAgreementActivity> page = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup();
            assertEquals(urls[i], page.get().getFragment().url);
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.get().getFragment().webView.getSettings().getMixedContentMode());
            page.pause().stop().destroy();
        }
        settings.findViewById(R.id.tv_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    private static MatchEventEntityDao dao() {
        // Reads the match table through the app's shared DaoSession, the same store the activity
        // writes to.
        return MApplication.app.getDaoSession().getMatchEventEntityDao();
    }

    private static long matchRows(EventListFragment list) {
        // Counts only kind-1 rows in the adapter's data list y, leaving out the kind-0 day
        // headers.
        return list.adapter.y.stream().filter(o -> ((ListItemViewModel) o).itemKind == 1).count();
    }
}
