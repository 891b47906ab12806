/*
 * Asks the users manager to change a tracked user's state to finalState and, on success, publishes
 * a rebuilt user info with that state to the view model. If the new state is 1, it also emits a
 * pending message. The isChangingTrack busy flag is cleared at the end, whether or not the change
 * succeeded.
 */
package com.brivono.finder.torres.friend

import com.brivono.finder.torres.R
import com.brivono.finder.torres.manager.UsersDataManager
import kotlinx.coroutines.CoroutineScope
import tracking.nano.Track

class ChangeTrackStateAction(
    private val origin: Track.TrackUserInfo,
    private val finalState: Int,
    private val viewModel: FriendSettingViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        val result = UsersDataManager.getInstance().modifyTrackingUser(origin.trackId, origin.nickName, origin.sex, finalState)
        // Only status 0 counts as success; any other status leaves the shown info unchanged and
        // emits no message.
        if (result.status == 0) {
            val info = viewModel.currentUserInfo.value
            // A fresh object copies the current fields and replaces only trackState with
            // finalState.
            viewModel.currentUserInfo.value = Track.TrackUserInfo().apply {
                trackId = info.trackId
                nickName = info.nickName
                trackState = finalState
                trackingAllowedState = info.trackingAllowedState
                sex = info.sex
            }
            val newInfo = viewModel.currentUserInfo.value
            if (newInfo.trackState == 1) {
                // The message depends on trackingAllowedState: 1 selects the satisfied text, and
                // any other value selects the denied text.
                if (newInfo.trackingAllowedState == 1) {
                    viewModel.eventChannel.emit(FriendSettingViewModel.Event.Message2(R.string.tracking_state_pending_satisfied))
                } else {
                    viewModel.eventChannel.emit(FriendSettingViewModel.Event.Message2(R.string.tracking_state_pending_denied))
                }
            }
        }
        viewModel.isChangingTrack.value = false
    }
}
