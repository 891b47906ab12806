/*
 * Handles the save tap on the friend edit screen. It validates the name and, if it is valid, sets
 * loading and launches either addFriendRequest or modifyTrackUserInfo in the view model scope with
 * the track id, name and current step. After that, it logs an analytics event chosen from the
 * launch intent.
 */
package com.brivono.finder.torres.friend

import app.analytics.EventTracker
import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SaveFriendClick(private val viewModel: FriendEditViewModel, private val isAddMode: Boolean, private val trackId: String, private val activity: FriendEditActivity) : () -> Unit {
    override fun invoke() {
        val friendId=trackId
        val loadingState = viewModel.loading
        val stepState = viewModel.step
        val nameState = viewModel.nameInput
        if (isAddMode) {
            val name = nameState.value
            // The name and step are read before the launch, so later edits do not change the
            // request already sent.
            val step = stepState.intValue
            val result = viewModel.validateName(name)
            if (result) {
                // A weak reference lets the activity be collected if it is destroyed while the
                // request is still running.
                val activityRef = WeakReference<Activity>(activity)
                loadingState.value = true
                viewModel.viewModelScope.launch{
                    addFriendRequest(friendId, name, step, viewModel, activityRef)
                }
            }
        } else {
            val name = nameState.value
            val step = stepState.intValue
            val result = viewModel.validateName(name)
            if (result) {
                loadingState.value = true
                viewModel.viewModelScope.launch{
                    modifyTrackUserInfo(friendId, name, step, viewModel)
                }
            }
        }
        // This logging also runs when validation fails. It depends on the intent extra, not on
        // isAddMode.
        val intent = activity.intent
        // A missing extra defaults to true, so it is logged as an add-friend save.
        if (intent.getBooleanExtra("key_extra_from_add", true)){
            EventTracker.clearKey(null, "event_add_new_friend_save_click")
        }else{
            EventTracker.clearKey(null, "event_edit_friend_save_click")
        }
    }
}
