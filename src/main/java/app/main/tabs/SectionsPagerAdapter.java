/*
 * Feeds the event tab pager: each of six positions takes its title string resource and its
 * fragment's tab key from the EventTabs arrays at the same index.
 */
package app.main.tabs;

import app.events.list.EventListFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

public final class SectionsPagerAdapter extends FragmentPagerAdapter {
    public final Context context;

    @Override
    public int getCount() {
        // Must match the length of both EventTabs arrays, or a position will index past them.
        return 6;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(EventTabs.titleIds[position]);
    }

    @Override
    public Fragment getItem(int position) {
        return EventListFragment.Companion.newInstance(EventTabs.tabKeys[position]);
    }

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * Returns the fragment already attached for this position in the pager, or builds it through
     * getItem.
     */
    public Fragment getFragmentAt(ViewPager pager, int position) {
        return (Fragment) instantiateItem(pager, position);
    }
}
