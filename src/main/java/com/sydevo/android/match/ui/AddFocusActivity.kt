/*
 * Hosts a new AddFocusFragment created with no arguments, whatever intent started the screen.
 */
package com.sydevo.android.match.ui

import android.content.Intent
import app.events.list.AddFocusFragment
import app.ui.BaseFragmentActivity

/**
 * 添加关注: 赛事分类
 */
class AddFocusActivity : BaseFragmentActivity<AddFocusFragment>() {

    override fun createFragment(intent: Intent?): AddFocusFragment = AddFocusFragment()
}
