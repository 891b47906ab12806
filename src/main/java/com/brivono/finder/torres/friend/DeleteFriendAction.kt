/*
 * Handles the delete-friend click. It logs the event, then stores the TrackUserInfo held in
 * trackId as the view model's selectedUser.
 */
package com.brivono.finder.torres.friend

import app.analytics.EventTracker
import androidx.compose.runtime.MutableState
import tracking.nano.Track.TrackUserInfo

internal class DeleteFriendAction(
    private val viewModel: FriendSettingViewModel,
    private val trackId: MutableState<Any?>,
) : () -> Any {
    override fun invoke(): Any {
        FriendSettingActivity.LocalViewModel
        EventTracker.clearKey(
            null,
            "event_delete_friend_click",
        )
        // The cast throws if trackId holds null or any type other than TrackUserInfo.
        val it = trackId.value as TrackUserInfo

        viewModel.selectedUser.value = it
        return Unit
    }
}
