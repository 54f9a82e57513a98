/*
 * Home tab showing event pages from SectionsPagerAdapter under a TabLayout, plus a closable ad
 * banner. Views and click handlers are set up in onViewCreated, while the adapter is attached
 * later in onActivityCreated. Tapping the banner opens a web address with ACTION_VIEW, and the
 * close button hides the banner. A double tap on the title bar scrolls the current page to today.
 */
package app.main.tabs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.events.list.EventListFragment
import app.ui.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.sydevo.android.R

/**
 * Home tab with the event pages and an ad banner.
 */
class HomeTabFragment : BaseFragment() {

    private var viewPager: ViewPager? = null

    private var tabLayout: TabLayout? = null

    private var lastClickTime: Long = 0

    // True when the previous tap on the title bar was at most 300 ms ago (double tap).
    private fun checkClickDelay(): Boolean {
        return System.currentTimeMillis() - lastClickTime <= 300
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tab_home
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tabs)

        // Captured once so the close handler can hide the whole banner container, not just the
        // image.
        val bannerLayout = view.findViewById<View>(R.id.cl_ad_banner)
        view.findViewById<View>(R.id.iv_ad_banner).setOnClickListener {
            val activity = this.activity
            // Any failure, such as no app able to handle the address or activity being null for a
            // detached fragment, is caught and printed instead of crashing.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("https://banner.example")
                activity!!.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        view.findViewById<View>(R.id.iv_ad_banner_close).setOnClickListener {
            // GONE rather than INVISIBLE so the layout reclaims the banner's space.
            bannerLayout.visibility = View.GONE
        }

        view.findViewById<View>(R.id.title_bar).setOnClickListener {
            // Fires only when the previous tap was within 300 ms; a first tap compares against 0
            // and never fires.
            if (checkClickDelay()) {
                viewPager?.let { viewPager ->
                    val adapter = viewPager.adapter as SectionsPagerAdapter
                    val currentItem = viewPager.currentItem
                    // Throws ClassCastException if the page at this position is not an
                    // EventListFragment.
                    val fragment = adapter.getFragmentAt(viewPager, currentItem) as EventListFragment
                    fragment.smoothScrollToToday()
                }
            }
            // Stamped on every tap so each tap is timed against the one just before it.
            lastClickTime = System.currentTimeMillis()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val sectionsPagerAdapter = SectionsPagerAdapter(activity!!, this.childFragmentManager)
        // Keeps up to five pages on each side of the current one alive, so getFragmentAt finds
        // existing pages.
        viewPager?.offscreenPageLimit = 5
        viewPager?.adapter = sectionsPagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
