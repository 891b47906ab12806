/*
 * Bundles unrelated zero-argument actions into one invokable object. The kind picks a branch, and
 * that branch casts target to the one type it needs, so a kind paired with the wrong target throws
 * ClassCastException only when invoked. Kinds 0 and 3 return a Boolean, kind 4 an Int, and every
 * other kind Unit, so the caller must know what the chosen kind gives back.
 */
package com.brivono.finder.torres.ads.compose

import app.analytics.EventTracker
import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.lazy.LazyListState
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel2
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.process.HotSplash
import com.brivono.finder.torres.process.MapLocationGuideActivity
import com.brivono.finder.torres.setting.NotificationToolbarActivity
import com.brivono.finder.torres.share.ShareSecureCodeActivity
import com.brivono.finder.torres.share.ShareTutorialActivity

// Runs one of several small callbacks on the target, selected by kind.
class ActionInvoker(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // True only when the holder has not failed and has no recorded error: hasFailed false
            // with errorState null gives true, and any error gives false.
            val s = target as AdLoadStateHolder;
            !s.hasFailed.value && s.errorState.value == null
        }
        // The nullable cast lets a null target do nothing; Unit is returned either way.
        1 -> { (target as (() -> Any?)?)?.invoke(); Unit }
        2 -> { (target as AlertHistoryViewModel2).uiEvents.value =
            AlertHistoryViewModel2.UiEvent.DateDialog(true); Unit }
        3 -> {
            val a = target as AlertArea
            // True when either whenMe or whenFriend is set.
            a.whenMe || a.whenFriend
        }
        4 -> (target as LazyListState).firstVisibleItemIndex
        5 -> {
            EventTracker.clearKey(
                null,
                "event_guide_background_location_required_allow_click"
            )
            val a = target as MapLocationGuideActivity
            // The page index changes on every SDK level, but the request below runs only from
            // Android 10 (Q), the first level where background location is a separate runtime
            // permission.
            a.pageIndex.value = 4
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val permissions = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                HotSplash.notifyForeground()
                a.backgroundPermissionsLauncher.launch(permissions)
            }
            Unit
        }
        6 -> { (target as NotificationToolbarActivity).showDisableDialog.value = false; Unit }
        7 -> {
            val a = target as ShareSecureCodeActivity
            EventTracker.putValue(null, "event_find_my_secure_code_click", "source", "share_my_secure_code_page")
            // The tutorial is opened with route page 1 in its extra.
            a.startActivity(
                Intent(a, ShareTutorialActivity::class.java).apply {
                    putExtra("_extra_route_page", 1)
                }
            )
        }
        else -> (target as ShareTutorialActivity).onBackPressedDispatcher.onBackPressed()
    }
}
