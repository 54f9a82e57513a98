/*
 * Supplies the four main tabs to a pager. getItem makes a new fragment for a position, and
 * getPageTitle reads the matching string from titleIds. iconIds holds one drawable per tab in the
 * same order.
 */
package app.main.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.sydevo.android.R;

public final class MainTabPagerAdapter extends FragmentPagerAdapter {
    public final Context context;

    @Override
    public int getCount() {
        // Must match the length of titleIds, since getPageTitle indexes it directly; a position
        // past 3 would throw.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.context.getResources().getString(titleIds[position]);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TAB_HOME:
                return new HomeTabFragment();
            case TAB_FOCUS:
                return new FocusTabFragment();
            case TAB_ALERT:
                return new AlertTabFragment();
        }
        // Every position not matched above gets a SettingsFragment; with getCount at 4, that is
        // only position 3.
        return new SettingsFragment();
    }

    public final Integer[] titleIds;
    public final Integer[] iconIds;

    private final static int TAB_HOME = 0;
    private final static int TAB_FOCUS = 1;
    private final static int TAB_ALERT = 2;

    public MainTabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        titleIds = new Integer[]{R.string.tab_main_1, R.string.tab_main_2,
                R.string.tab_main_3, R.string.tab_main_4};
        iconIds = new Integer[]{R.drawable.selector_tab_icon_match, R.drawable.selector_tab_icon_focus,
                R.drawable.selector_tab_icon_alert, R.drawable.selector_tab_icon_setting};
    }
}
