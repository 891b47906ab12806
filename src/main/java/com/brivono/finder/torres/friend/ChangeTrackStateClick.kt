/*
 * Handles a tap on the track toggle. It logs an analytics event and flips the user's track state
 * between 1 and 2. It then raises the view model's changing flag and launches
 * ChangeTrackStateAction in the view model scope with the new state.
 */
package com.brivono.finder.torres.friend

import app.analytics.EventTracker
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tracking.nano.Track.TrackUserInfo

class ChangeTrackStateClick(private val viewModel: FriendSettingViewModel, private val userInfoState: MutableState<TrackUserInfo>) :
    () -> Unit {
    override fun invoke() {
        EventTracker.clearKey(null, "event_track_this_user_click")
        val userInfo = userInfoState.value
        // swaps between the two supported track states; any other state is rejected
        val trackState = when (userInfo.trackState) {
            1 -> 2
            2 -> 1
            else -> throw IllegalArgumentException()
        }
        // If the state is unsupported, the throw above happens first, so the flag stays unchanged
        // and nothing is launched. For example, state 1 sends 2 to the action.
        viewModel.isChangingTrack.value = true
        viewModel.viewModelScope.launch{
            ChangeTrackStateAction(userInfo, trackState, viewModel).run(this)
        }
    }
}
