/*
 * Holds the Compose state for the friend settings screen and sends one-shot UI events. The public
 * actions hand off to action classes, each called with a fresh MutableState that wraps the passed
 * user.
 */
package com.brivono.finder.torres.friend

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivono.finder.torres.main.sampleUserInfo
import com.brivono.finder.torres.ui.state.UiState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import tracking.nano.Track.TrackUserInfo

class FriendSettingViewModel : ViewModel(){
    val uiState: MutableState<UiState> = mutableStateOf(UiState.SUCCESS)
    /**
     * Each *State field refers to the same state object as the field above it, so a write through
     * either one is seen through both.
     */
    val publicUiState: MutableState<UiState> = uiState
    val isProcessing:MutableState<Boolean> = mutableStateOf(false)
    val isProcessingState:MutableState<Boolean> = isProcessing
    val isChangingTrack:MutableState<Boolean> = mutableStateOf(false)
    val isChangingTrackState:MutableState<Boolean> = isChangingTrack
    val selectedUser:MutableState<TrackUserInfo?> = mutableStateOf(null)
    val selectedUserState:MutableState<TrackUserInfo?> = selectedUser
    val currentUserInfo = mutableStateOf(sampleUserInfo())
    /**
     * With replay 0, only collectors already subscribed see an event. The one-slot buffer with
     * DROP_OLDEST means emitting never suspends, and a burst keeps only the newest event.
     */
    val eventChannel = MutableSharedFlow<Event>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val isRefreshing = mutableStateOf(false)

    /**
     * The wrapper is created per call, so the action works on a snapshot and is not tied to any
     * screen state.
     */
    fun switchTrackState(user: TrackUserInfo) = ChangeTrackStateClick(this, mutableStateOf(user)).invoke()

    fun showDeleteDialog(user: TrackUserInfo) = DeleteFriendAction(this, mutableStateOf(user)).invoke()

    fun dismissDeleteDialog() {
        selectedUser.value = null
    }

    /**
     * A null user is passed through as-is. It is up to DeleteFriendAction2 to deal with it.
     */
    fun deleteFriend(user: TrackUserInfo?) = DeleteFriendAction2(this, mutableStateOf(user)).invoke()

    fun init() {
        // Nothing guards repeat calls, so each call to init starts another list load.
        viewModelScope.launch { TrackListLoader(this@FriendSettingViewModel).run() }
    }

    sealed class Event {
        class Empty : Event()
        class Message2(@StringRes val messageResId: Int) : Event()
    }
}
