/*
 * Opens a screen hosting FocusAddTeamFragment for one category: start puts the Parcelable DataBean
 * under "model" and createFragment reads it back.
 */
package com.sydevo.android.match.ui

import android.app.Activity
import android.content.Intent
import app.events.list.FocusAddTeamFragment
import app.ui.BaseFragmentActivity
import com.sydevo.android.api.gson.CategoryResult

/**
 * 添加关注: 分类下的球队
 */
class AddFocusTeamActivity : BaseFragmentActivity<FocusAddTeamFragment>() {

    /**
     * A null intent or missing extra hands null to newInstance.
     */
    override fun createFragment(intent: Intent?): FocusAddTeamFragment =
        FocusAddTeamFragment.companion.newInstance(intent?.getParcelableExtra("model"))

    companion object {
        fun start(activity: Activity, model: CategoryResult.DataBean) {
            activity.startActivity(Intent(activity, AddFocusTeamActivity::class.java).putExtra("model", model))
        }
    }
}
