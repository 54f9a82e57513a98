/*
 * Supplies six alert-list pages to a ViewPager, mapping each position to a title string and a type
 * code that is passed to AlertListFragment.companion.newInstance. FragmentPagerAdapter keeps the
 * pages it creates in the given FragmentManager, so callers reach a live page through
 * getFragmentAt instead of calling getItem.
 */
package app.events.list

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentPagerAdapter
import com.sydevo.android.R

/**
 *
 * 预警订阅分组适配器
 */
class AlertSectionsPagerAdapter(private val context: Context, fm: FragmentManager)
    : FragmentPagerAdapter(fm) {

    private val titleResIds = arrayOf(R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3, R.string.tab_text_4, R.string.tab_text_5, R.string.tab_text_6)

    private val fragmentTypes = arrayOf(0, 1, 2, 3, 4, 5)

    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(titleResIds[position])
    }

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return AlertListFragment.companion.newInstance(fragmentTypes[position])
    }

    override fun getCount(): Int {
        // Must equal the length of titleResIds and fragmentTypes (both six), or a position indexes
        // past their end.
        return 6
    }

    /**
     * instantiateItem returns the fragment already attached for this position and calls getItem
     * only if none exists; pass the pager this adapter is set on.
     */
    fun getFragmentAt(pager: ViewPager, position: Int) = instantiateItem(pager, position) as AlertListFragment
}
