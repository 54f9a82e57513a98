/*
 * Supplies six tabs, each a FocusEventListFragment built for one tab index, with titles from
 * string resources. Position p takes its title from titleResIds[p] and its fragment index from
 * tabIndexes[p]; getCount returns 6 to match both arrays, so changing the tab count means changing
 * all three together.
 */
package app.events.list;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydevo.android.R;

public final class TabPagerAdapter extends FragmentPagerAdapter {
  public final Context context;
  public final Integer[] titleResIds;
  public final Integer[] tabIndexes;

  @Override
  public CharSequence getPageTitle(int position) {
    return context.getResources().getString(titleResIds[position].intValue());
  }

  @Override
  public Fragment getItem(int position) {
    return FocusEventListFragment.Companion.newInstance(tabIndexes[position].intValue());
  }

  @Override
  public int getCount() {
    return 6;
  }

  public TabPagerAdapter(Context context, FragmentManager fragmentManager) {
    super(fragmentManager);
    if (context == null || fragmentManager == null) {
      throw null;
    }
    this.context = context;
    titleResIds = new Integer[]{
      R.string.tab_text_1,
      R.string.tab_text_2,
      R.string.tab_text_3,
      R.string.tab_text_4,
      R.string.tab_text_5,
      R.string.tab_text_6,
    };
    tabIndexes = new Integer[]{
      0,
      1,
      2,
      3,
      4,
      5
    };
  }

  /**
   * FragmentPagerAdapter's instantiateItem returns the fragment already added for that position
   * and calls getItem only when none exists, so this reaches the existing tab fragment.
   */
  public Fragment getFragmentAt(ViewPager pager, int position) {
    return (Fragment) instantiateItem(pager, position);
  }
}
