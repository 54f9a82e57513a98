/*
 * Shows followed events in a tab whose pages come from TabPagerAdapter, with a TabLayout that
 * takes its titles from that adapter. Views are found in onViewCreated and the adapter is attached
 * later in onActivityCreated. A double tap on the title bar scrolls the current page to today. The
 * settings icon opens FocusManageActivity.
 */
package app.main.tabs

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.events.list.FocusEventListFragment
import app.events.list.TabPagerAdapter
import app.ui.BaseFragment
import app.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.sydevo.android.R
import com.sydevo.android.match.ui.FocusManageActivity

/**
 * Tab with the followed events, one page per section.
 */
class FocusTabFragment: BaseFragment() {

    private var viewPager: ViewPager? = null

    private var tabLayout: TabLayout? = null

    private var lastClickTime: Long = 0

    // True when the previous tap on the title bar was at most 300 ms ago (double tap).
    private fun checkClickDelay(): Boolean {
        return System.currentTimeMillis() - lastClickTime <= 300
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tab_focus
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tabs)

        view.findViewById<View>(R.id.title_bar).setOnClickListener {
            // Double tap: true only when the previous tap was at most 300 ms earlier; the first
            // tap never fires because lastClickTime starts at 0.
            if (checkClickDelay()) {
                viewPager?.let { viewPager ->
                    val adapter = viewPager.adapter as TabPagerAdapter
                    val currentItem = viewPager.currentItem
                    // Throws ClassCastException if the page at this position is not a
                    // FocusEventListFragment.
                    val fragment = adapter.getFragmentAt(viewPager, currentItem) as FocusEventListFragment
                    fragment.smoothScrollToToday()
                }
            }
            // Recorded on every tap, whether or not it fired, so each new tap is measured against
            // the one just before it.
            lastClickTime = System.currentTimeMillis()
        }

        view.findViewById<View>(R.id.iv_nav_setting).setOnClickListener {
            //跳转到关注管理界面
            AppUtils.startActivity(activity, FocusManageActivity::class.java)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment is detached; child fragments tie the pages' lifetime to this
        // fragment.
        val sectionsPagerAdapter = TabPagerAdapter(activity!!, this.childFragmentManager)
        // Keeps up to five pages on each side of the current one, so pages already created stay
        // alive for getFragmentAt.
        viewPager?.offscreenPageLimit = 5
        viewPager?.adapter = sectionsPagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
