/*
 * Zero-argument click handler whose mode picks the action. Mode 0 opens FriendEditActivity for the
 * user held in trackId and logs the edit-name click; any other mode runs the callback held in
 * target.
 */
package com.brivono.finder.torres.friend

import app.analytics.EventTracker
import androidx.compose.runtime.MutableState
import tracking.nano.Track.TrackUserInfo

internal class ClickAction(
    private val target: Any,
    private val trackId: MutableState<Any?>,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                FriendSettingActivity.LocalViewModel
                FriendEditActivity.LocalViewModel
                // Here trackId must hold a TrackUserInfo and target must be a
                // FriendSettingActivity, or the casts throw.
                FriendEditActivity.Launcher.start(
                    (trackId.value as TrackUserInfo).trackId,
                    target as FriendSettingActivity,
                    false,
                )
                EventTracker.clearKey(
                    null,
                    "event_edit_friend_display_name_click",
                )
            }

            // Hides the state and runs the wrapped callback
            else -> {
                // The state is cleared before the callback runs, so the callback already sees it
                // as false.
                trackId.value = false
                (target as () -> Any?).invoke()
            }
        }
        return Unit
    }
}
