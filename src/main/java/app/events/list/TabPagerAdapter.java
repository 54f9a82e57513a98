package app.events.list;

import android.content.Context;

import androidx.fragment.app.Fragment;

import c.l.d.q;
import c.l.d.v;

import com.sydevo.android.R;

public final class TabPagerAdapter extends v {
  public final Context context;
  public final Integer[] titleResIds;
  public final Integer[] tabIndexes;

  @Override
  public CharSequence a(int position) {
    return context.getResources().getString(titleResIds[position].intValue());
  }

  @Override
  public Fragment b(int position) {
    return FocusEventListFragment.companion.newInstance(tabIndexes[position].intValue());
  }

  @Override
  public int a() {
    return 6;
  }

  public TabPagerAdapter(Context context, q fragmentManager) {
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
}
