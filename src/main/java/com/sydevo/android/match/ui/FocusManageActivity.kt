/*
 * Hosts a new FocusManageFragment created with no arguments, whatever intent started the screen.
 */
package com.sydevo.android.match.ui

import android.content.Intent
import app.events.list.FocusManageFragment
import app.ui.BaseFragmentActivity

/**
 * 关注管理
 */
class FocusManageActivity : BaseFragmentActivity<FocusManageFragment>() {

    override fun createFragment(intent: Intent?): FocusManageFragment = FocusManageFragment()
}
