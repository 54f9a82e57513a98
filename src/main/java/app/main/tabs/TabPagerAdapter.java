package app.main.tabs;

import app.events.list.EventListFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import c.l.d.v;

public final class TabPagerAdapter extends v {
    public final Context context;

    @Override
    public int getCount() {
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

    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }
}
