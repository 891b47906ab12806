/*
 * Advances a stored new-user step by one on each call and opens the screen for the resulting step.
 * After the known steps it falls back to the main track list. The step lives in preferences under
 * NewUserProcessNode and is written back after the screen is started.
 */
package com.brivono.finder.torres.process

import android.app.Activity
import android.content.Intent
import com.brivono.finder.torres.guide.IntroduceGuideActivity
import com.brivono.finder.torres.guide.LanguageGuideActivity
import com.brivono.finder.torres.main.MainTrackListActivity
import app.util2.PreferenceStore
import tracking.nano.Track

/**
 * 新手引导流程：按 NewUserProcessNode 依次“消费”当前步骤并跳转到下一页
 */
object NewUserRouter {

    fun route(activity: Activity, userInfo: Track.TrackUserInfo?) {
        val prefs = PreferenceStore.getPreferences()
        // The default of 1 means a first call computes 2 and opens the introduce guide, so case 1
        // is only reached when the stored value is 0.
        val currentNode = prefs.getInt("NewUserProcessNode", 1)
        // This value is written back whatever branch runs, so every call moves one step. Values of
        // 5 and above, or 0 and below, land in the else branch.
        val nextProcess = currentNode + 1

        when (nextProcess) {
            1 -> {
                LanguageGuideActivity.start(activity, false)
            }
            2 -> {
                activity.startActivity(Intent(activity, IntroduceGuideActivity::class.java))
            }
            3 -> {
                MainTrackListActivity.Starter.start(activity, false, true)
            }
            4 -> {
                // With a null userInfo nothing is started here, yet the stored step still becomes
                // 4, so the next call falls through to the default main list.
                userInfo?.let {
                    val intent = Intent(activity, MapLocationGuideActivity::class.java)
                    intent.putExtra("key_extra_data", it)
                    activity.startActivity(intent)
                }
            }
            else -> {
                // 默认落到首页
                MainTrackListActivity.Starter.start(activity, false, false)
            }
        }
        //更新当前进度
        PreferenceStore.putInt2(nextProcess, "NewUserProcessNode")
    }
}
