/*
 * Holds the edit-friend screen state as Compose states: name input, a step starting at 1, and
 * loading and submitting flags. One-off UI events go out through a shared flow, and validateName
 * emits an error event when a name's length fails.
 */
package com.brivono.finder.torres.friend

import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import tracking.nano.Track.TrackUserInfo

class FriendEditViewModel : ViewModel() {
    val nameInput = mutableStateOf("")

    sealed class UiEvent {
        data class AddFriendSuccess(val trackUserInfo: TrackUserInfo) : UiEvent()
        class ErrorMessage(@param:StringRes val messageRes: Int) : UiEvent()
        object Reset : UiEvent()
        data class ServerError(val response: Any? = null) : UiEvent()
    }

    val step = mutableIntStateOf(1)

    val loading = mutableStateOf(false)
    /**
     * With no replay and one extra slot that drops the oldest, tryEmit never suspends. An event
     * emitted while nobody collects is lost, and a newer event pushes out one still waiting in the
     * buffer.
     */
    val events = MutableSharedFlow<UiEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val submitting = mutableStateOf(false)
    private val handler = Handler(Looper.getMainLooper())

    fun emit(event: UiEvent) {
        events.tryEmit(event)
    }

    // Names must be 2..20 characters long; otherwise an error message is emitted.
    fun validateName(name: String): Boolean {
        // Length is counted as given, without trimming. "A" fails the first check, a 21-character
        // name fails the second, and two spaces pass.
        return when {
            name.length < 2 -> {
                emit(UiEvent.ErrorMessage(2131951662))
                false
            }

            name.length > 20 -> {
                emit(UiEvent.ErrorMessage(2131951661))
                false
            }

            else -> true
        }
    }
}
