/*
 * Removes a tracked user by id, clears the view model's busy flag, then emits an Empty event; the
 * removal result is not checked.
 */
package com.brivono.finder.torres.friend

import com.brivono.finder.torres.manager.UsersDataManager
import tracking.nano.Track

class DeleteAction(
    private val info: Track.TrackUserInfo,
    private val viewModel: FriendSettingViewModel,
) {
    suspend fun run() {
        UsersDataManager.getInstance().removeTrackingUser(info.trackId)
        viewModel.isChangingTrack.value = false
        viewModel.eventChannel.emit(FriendSettingViewModel.Event.Empty())
    }
}
