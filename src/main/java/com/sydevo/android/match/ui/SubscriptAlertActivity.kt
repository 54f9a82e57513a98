/*
 * Shows the same six alert pages as a standalone screen, building the pager in onCreate with the
 * activity's own fragment manager. A double tap on the title bar scrolls the current page to
 * today, and the back icon closes the screen.
 */
package com.sydevo.android.match.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.events.list.AlertSectionsPagerAdapter
import app.ui.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.sydevo.android.R

/**
 * 预警订阅
 */
class SubscriptAlertActivity : BaseActivity() {

    private var viewPager: ViewPager? = null

    private var lastClickTime: Long = 0

    // True when the previous tap on the title bar was at most 300 ms ago (double tap).
    private fun checkClickDelay(): Boolean {
        // Example: taps at 2000 ms and 2200 ms differ by 200, so the second returns true; a first
        // tap compares against 0 and returns false.
        return System.currentTimeMillis() - lastClickTime <= 300
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert)

        // Must be built after setContentView, since the views it is attached to come from that
        // layout.
        val sectionsPagerAdapter = AlertSectionsPagerAdapter(this, supportFragmentManager)

        // With six pages a limit of five keeps them all alive, so getFragmentAt always finds an
        // existing page.
        viewPager = findViewById<ViewPager>(R.id.view_pager).apply {
            offscreenPageLimit = 5
            adapter = sectionsPagerAdapter
        }
        findViewById<TabLayout>(R.id.tabs).apply {
            // The adapter is already set, so the tabs take their titles from getPageTitle.
            setupWithViewPager(viewPager)
        }

        findViewById<View>(R.id.title_bar).setOnClickListener {
            if (checkClickDelay()) {
                viewPager?.let { viewPager ->
                    val adapter = viewPager.adapter as AlertSectionsPagerAdapter
                    val fragment = adapter.getFragmentAt(viewPager, viewPager.currentItem)
                    fragment.smoothScrollToToday()
                }
            }
            // Updated on every tap, whether or not it triggered scrolling.
            lastClickTime = System.currentTimeMillis()
        }

        findViewById<View>(R.id.iv_nav_back).setOnClickListener { finish() }
    }

}
