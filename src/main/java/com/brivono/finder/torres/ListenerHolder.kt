package com.brivono.finder.torres

import app.ads2.AdDialogFragment
import app.ads2.AdLoader2
import app.ads2.AdManager
import app.ads2.AdSessionGate
import app.analytics.EventTracker
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.global.localnews.db.News
import com.google.android.gms.tasks.OnFailureListener
import com.google.common.collect.f3_2
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.alert.AlertClickAction
import com.brivono.finder.torres.alert.geofence.GeofenceManager
import com.brivono.finder.torres.main.DialogDismissAction
import com.brivono.finder.torres.main.NewsListFragment
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Each callback casts target to the type it needs, so a holder built with the wrong target type
 * fails with ClassCastException only when that callback runs.
 */
class ListenerHolder(@JvmField val target: Any?) : OnFailureListener, OnItemClickListener {

    override fun onFailure(exception: Exception) {
        target as GeofenceManager
        exception.toString()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When this check fails, nothing happens, not even the click event.
        if (!f3_2.b()) return

        // Rows that are not News are ignored.
        val news = adapter.data[position] as? News ?: return
        val fragment = target as NewsListFragment

        val eventParams = mutableMapOf<String, Any?>(
            "source" to "news_tab",
            "click_news_style" to "style${news.hotFlag}"
        )
        EventTracker.sendEvent("event_news_details_click", eventParams, null)

        // The click event is already sent even if the fragment has no activity; only what follows
        // needs one.
        val context = fragment.activity ?: return
        // When the gate refuses, the detail screen opens directly, with no ad and no loading
        // dialog.
        if (!AdSessionGate.tryConsumeShow()) {
            fragment.activityLauncher.launch(
                NewsDetailActivity.IntentFactory.createIntent(fragment.requireContext(), news, "", "for_you_news", null)
            )
            return
        }

        var loadingDialog: AdDialogFragment? = null
        val adScene = "main_" + "news_details_page_standalone"
        val adLoader = AdLoader2.isAdAllowed(adScene)

        // The loading dialog is shown only if the scene allows ads and the activity is alive;
        // otherwise loadingDialog stays null and is passed as null.
        if (adLoader && SystemInfo.isActivityAlive(context)) {
            loadingDialog = AdDialogFragment()
            loadingDialog.show(context.supportFragmentManager, "dialog")
        }

        // The splash ad is requested whether or not the loading dialog was shown.
        AdManager.getInstance().showSplashAd(
            context,
            adScene,
            DialogDismissAction(loadingDialog, context, adScene),
            AlertClickAction(1, context, fragment, news)
        )
    }

}
