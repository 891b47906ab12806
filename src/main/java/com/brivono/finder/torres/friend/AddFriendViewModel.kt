/*
 * Holds add-friend screen state as Compose snapshot states for track id, nickname and loading, and
 * publishes one-shot UI events through a shared flow. Callers push events with emit or showToast,
 * and collectors see only events sent after they subscribe, since nothing is replayed. onNextClick
 * hands the whole view model to AddFriendNextAction, which can read and change these states and
 * send events.
 */
package com.brivono.finder.torres.friend

import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class AddFriendViewModel : ViewModel() {

    val trackId = mutableStateOf("")
    val nickname = mutableStateOf("")
    val loading = mutableStateOf(false)

    sealed interface UiEvent {
        // Carries no response; every instance is equal to every other.
        class ServerError : UiEvent {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is ServerError
            }

            /**
             * The constant hash keeps hashCode consistent with equals, which treats every
             * ServerError as equal.
             */
            override fun hashCode(): Int = 0

            override fun toString(): String = "ServerError(response=null)"
        }
        data class CheckTrackIdSuccess(val trackId: String) : UiEvent
        data class ToastAction(@StringRes val toastTextId: Int) : UiEvent
    }

    /**
     * With no replay and one extra slot under DROP_OLDEST, tryEmit never suspends or fails. If a
     * second event arrives before a collector takes the first, the older one is discarded, and
     * with no subscriber an event is simply lost.
     */
    val events = MutableSharedFlow<UiEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The default is a fixed string resource id. The toast is only delivered as a ToastAction
     * event for a collector to show.
     */
    fun showToast(@StringRes userMessageRes: Int = 2131951657) {
        emit(UiEvent.ToastAction(userMessageRes))
    }

    fun emit(event: UiEvent) {
        events.tryEmit(event)
    }

    fun onNextClick() {
        AddFriendNextAction(this).invoke()
    }

}
