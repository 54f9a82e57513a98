/*
 * Hosts the six alert pages in a tab with a TabLayout. Views are found in onViewCreated and the
 * adapter is attached in onActivityCreated, which runs later, so the title-bar handler works only
 * once both have run. A double tap on the title bar scrolls the visible page to today.
 */
package app.main.tabs

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.events.list.AlertSectionsPagerAdapter
import app.ui.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.sydevo.android.R

/**
 *
 * 预警模块
 */
class AlertTabFragment: BaseFragment() {

    private var viewPager: ViewPager? = null

    private var tabLayout: TabLayout? = null

    private var lastClickTime: Long = 0

    // True when the previous tap on the title bar was at most 300 ms ago (double tap).
    private fun checkClickDelay(): Boolean {
        // The first tap compares against 0 and gives false; taps at 1000 ms and 1250 ms differ by
        // 250, so the second returns true.
        return System.currentTimeMillis() - lastClickTime <= 300
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_tab_alert
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tabs)
        view.findViewById<View>(R.id.title_bar).setOnClickListener {
            if (checkClickDelay()) {
                viewPager?.let { viewPager ->
                    val adapter = viewPager.adapter as AlertSectionsPagerAdapter
                    val fragment = adapter.getFragmentAt(viewPager, viewPager.currentItem)
                    fragment.smoothScrollToToday()
                }
            }
            // Set after every tap, including one that fired, so three taps 200 ms apart fire on
            // the second and third.
            lastClickTime = System.currentTimeMillis()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment is not attached to an activity.
        val sectionsPagerAdapter = AlertSectionsPagerAdapter(activity!!, this.childFragmentManager)
        // With six pages a limit of five keeps every page alive, so getFragmentAt returns an
        // existing page.
        viewPager?.offscreenPageLimit = 5
        viewPager?.adapter = sectionsPagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
