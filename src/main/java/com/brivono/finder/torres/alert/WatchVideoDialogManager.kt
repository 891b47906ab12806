package com.brivono.finder.torres.alert

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import app.ads2.AdManager
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ft.FunType

/** Offers a video (the alert page's standalone ad) in exchange for a feature. */
object WatchVideoDialogManager {
    /** [onWatched] runs once the ad was shown and closed; no ad, or a cancel, gives nothing. */
    fun showWatchVideoDialog(context: Context, onWatched: () -> Unit) {
        val activity = context as Activity
        AlertDialog.Builder(activity)
            .setMessage(R.string.watch_video_tip)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.watch_video_confirm) { _, _ ->
                var shown = false
                AdManager.getInstance().showSplashAd(activity, FunType.ALARM_AREA.adConfig.cleanFinishStandalone!!, { shown = true }) {
                    if (shown) onWatched()
                }
            }
            .show()
    }
}
