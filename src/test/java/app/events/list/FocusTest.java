/*
 * Covers following teams on the Focus tab against the Sandbox server. The tests choose a category
 * and team, refuse a team already followed, unfollow from the management list, and check that the
 * add button needs a network. Follows are seeded straight into the team table. Each check compares
 * the stored team ids and the sorted schedule ids on the Focus tab's first page, waiting until the
 * tab reflects each change. Every started activity is kept so destroy can tear them all down after
 * each test.
 */
package app.events.list;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.match.item.ListItemViewModel;
import app.match.model.MatchTeamEntity;
import com.sydevo.android.MApplication;
import com.sydevo.android.MainActivity;
import com.sydevo.android.R;
import com.sydevo.android.Sandbox;
import com.sydevo.android.api.gson.CategoryResult.DataBean;
import com.sydevo.android.match.ui.AddFocusActivity;
import com.sydevo.android.match.ui.AddFocusTeamActivity;
import com.sydevo.android.match.ui.FocusManageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The Focus tab, following teams from the server's categories, and the management list. */
@RunWith(RobolectricTestRunner.class)
public class FocusTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Controllers are stored newest first, so destroy tears activities down in the reverse
        // order of starting.
        started.add(0, controller);
        return controller.get();
    }

    @After
    public void destroy() {
        // Each controller is paused, stopped and destroyed, ending the activity's lifecycle before
        // the next test.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private static void follow(String teamId) {
        MatchTeamEntity team = new MatchTeamEntity();
        team.team_id = teamId;
        MApplication.app.getDaoSession().getMatchTeamEntityDao().insert(team);
    }

    private static String followed() {
        List<String> ids = new ArrayList<>();
        // Returns the ids in load order, printed as a list string such as "[102, 103]".
        for (MatchTeamEntity t : MApplication.app.getDaoSession().getMatchTeamEntityDao().loadAll()) ids.add(t.team_id);
        return ids.toString();
    }

    /** Schedule ids of the match rows on the Focus tab's first page. */
    private static String focusTab(MainActivity main) {
        // A TreeSet sorts and dedupes the ids, so the string doesn't depend on row order.
        TreeSet<Long> ids = new TreeSet<>();
        for (Object o : Sandbox.eventPage(main, 1, 0).adapter.y) {
            ListItemViewModel item = (ListItemViewModel) o;
            // Skips day headers (itemKind 0).
            if (item.itemKind != 0) ids.add(item.matchEvent.scheduleId);
        }
        return ids.toString();
    }

    private MainActivity main(String focusIds) throws Exception {
        Sandbox.startServer();
        MainActivity main = start(MainActivity.class, null);
        Sandbox.accept(main);
        // The tab fills asynchronously after Sandbox.accept, so this waits until it shows the
        // expected ids.
        Sandbox.idleUntil(() -> focusTab(main).equals(focusIds));
        assertEquals(focusIds, focusTab(main));
        return main;
    }

    private static View row(RecyclerView list, int position) {
        // A layout 4000 px tall gives every row of these lists a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void followTeamFromServerCategories() throws Exception {
        follow("102");
        // Following only team 102 gives the Focus tab schedules 1001 and 1010.
        MainActivity main = main("[1001, 1010]");
        AddFocusFragment categories = start(AddFocusActivity.class, null).fragment;
        Sandbox.idleUntil(() -> categories.adapter.y.size() > 0);
        List<String> names = new ArrayList<>();
        for (Object o : categories.adapter.y) names.add(((DataBean) o).getMatch_name());
        assertEquals("[足球, 篮球, F1, 电竞, 排球, 网球]", names.toString());
        assertEquals("篮球", text(row(categories.recyclerView, 1), R.id.tv_name));

        row(categories.recyclerView, 0).performClick();
        // Tapping the first category starts AddFocusTeamActivity. Its intent is replayed into a
        // real activity so the team list can be read.
        Intent intent = shadowOf(categories.getActivity()).getNextStartedActivity();
        assertEquals(AddFocusTeamActivity.class.getName(), intent.getComponent().getClassName());
        FocusAddTeamFragment teams = start(AddFocusTeamActivity.class, intent).fragment;
        Sandbox.idleUntil(() -> teams.adapter.y.size() > 0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < teams.adapter.y.size(); i++) {
            View row = row(teams.recyclerView, i);
            shown.append(text(row, R.id.tv_name)).append(':').append(text(row, R.id.tv_focus_btn)).append(' ');
        }
        // One team shows 已关注, matching the single seeded follow; the others show 关注.
        assertEquals("皇家马德里:关注 巴塞罗那:已关注 拜仁慕尼黑:关注 利物浦:关注 ", shown.toString());

        // Following the third team stores id 103 and brings schedule 1004 onto the tab.
        row(teams.recyclerView, 2).findViewById(R.id.tv_focus_btn).performClick();
        Sandbox.idleUntil(() -> focusTab(main).equals("[1001, 1004, 1010]"));
        assertEquals("[102, 103]", followed());
        assertEquals("[1001, 1004, 1010]", focusTab(main));
        assertTrue(((DataBean) teams.adapter.y.get(2)).isFocused());

        int toasts = ShadowToast.shownToastCount();
        // Calling the click handler directly on the followed team checks that a second follow only
        // toasts 已关注 and stores nothing new.
        teams.adapter.onFocusClick.invoke((DataBean) teams.adapter.y.get(1), 1);
        Sandbox.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertEquals("[102, 103]", followed());
    }

    @Test
    public void unfollowInManagementList() throws Exception {
        follow("101");
        follow("104");
        MainActivity main = main("[1001, 1004, 1010]");
        // Page 1 of the main pager is the Focus tab; its settings icon opens the management
        // screen.
        Sandbox.page(main.getWindow().getDecorView(), 1).getView().findViewById(R.id.iv_nav_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FocusManageActivity.class.getName(), intent.getComponent().getClassName());
        FocusManageFragment manage = start(FocusManageActivity.class, intent).fragment;
        Sandbox.idleUntil(() -> manage.adapter.y.size() == 2);

        // Unfollowing row 0, team 101, removes 1001 from the tab and the row from the list.
        row(manage.recyclerView, 0).findViewById(R.id.tv_focus_btn).performClick();
        Sandbox.idleUntil(() -> focusTab(main).equals("[1004, 1010]"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals(1, manage.adapter.y.size());
        assertEquals("104", ((MatchTeamEntity) manage.adapter.y.get(0)).team_id);
        assertEquals("[104]", followed());
        assertEquals("[1004, 1010]", focusTab(main));
    }

    @Test
    public void addButtonNeedsNetwork() {
        FocusManageActivity activity = start(FocusManageActivity.class, null);
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the add button toasts and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        View add = activity.findViewById(R.id.iv_nav_add);
        add.performClick();
        assertEquals(activity.getString(R.string.toast_network_offline), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Restoring the saved network info lets the same click open AddFocusActivity.
        shadowOf(cm).setActiveNetworkInfo(online);
        add.performClick();
        assertEquals(AddFocusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_nav_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
