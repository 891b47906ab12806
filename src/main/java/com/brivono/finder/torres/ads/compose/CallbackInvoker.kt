/*
 * Uses the same kind-dispatch scheme as ActionInvoker with a different set of actions: each kind
 * casts target to its own type, kind 0 returns a Boolean, kind 5 a new Handler and the rest Unit.
 */
package com.brivono.finder.torres.ads.compose

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.brivono.finder.torres.App
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel2
import com.brivono.finder.torres.friend.FriendSettingViewModel
import com.brivono.finder.torres.main.NewsListFragment
import com.brivono.finder.torres.service.LocationService
import com.brivono.finder.torres.setting.NotificationToolbarActivity
import app.util2.ClientHolder

// Runs one of several small callbacks on the target, selected by kind.
class CallbackInvoker(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as AdLoadStateHolder).hasFailed.value
        1 -> { (target as AlertHistoryViewModel2).uiEvents.value = AlertHistoryViewModel2.UiEvent.DateDialog(false); Unit }
        2 -> { (target as (Boolean) -> Unit).invoke(false); Unit }
        3 -> {
            (target as (() -> Any?)?)?.invoke()
            Unit
        }
        4 -> { (target as FriendSettingViewModel).selectedUser.value = null; Unit }
        // A fresh main-looper Handler is built on each call, with the fragment as its
        // Handler.Callback.
        5 -> Handler(Looper.getMainLooper(), target as NewsListFragment)
        6 -> {
            // Turning the toolbar off stops LocationService first, then hides the dialog, stores
            // false under user_set_notification_toolbar, and finally clears notificationEnabled so
            // the screen matches the saved setting.
            val app = App.getInstance()
            val intent = Intent(app, LocationService::class.java)
            App.getInstance().stopService(intent)
            val activity = target as NotificationToolbarActivity
            activity.showDisableDialog.value = false
            val editor = ClientHolder.client.edit()
            editor.setBoolean("user_set_notification_toolbar", false)
            editor.commit()
            activity.notificationEnabled.value = false
            Unit
        }
        else -> {
            // Only the MutableState cast is checked at runtime; the Boolean type argument is
            // erased.
            val mv = target as MutableState<*>
            (mv as MutableState<Boolean>).value = false
            Unit
        }
    }
}
