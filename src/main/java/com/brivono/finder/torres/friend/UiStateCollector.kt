/*
 * Handles the view model's UI events for the edit activity, one at a time as onCreate's collection
 * delivers them. An error message shows a short toast with the given text, and a reset finishes
 * the activity. A successful add shows the added toast, reports success, routes onward with the
 * new user's info and finishes. A server error only reports failure and leaves the screen open.
 */
package com.brivono.finder.torres.friend

import android.widget.Toast
import com.brivono.finder.torres.R
import com.brivono.finder.torres.process.NewUserRouter
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val activity: FriendEditActivity
) : FlowCollector<FriendEditViewModel.UiEvent> {
    override suspend fun emit(value: FriendEditViewModel.UiEvent) {
        when (val event = value) {
            is FriendEditViewModel.UiEvent.ErrorMessage -> {
                Toast.makeText(activity, event.messageRes, Toast.LENGTH_SHORT).show()
            }
            is FriendEditViewModel.UiEvent.Reset -> activity.finish()
            is FriendEditViewModel.UiEvent.AddFriendSuccess -> {
                Toast.makeText(
                    activity,
                    R.string.friend_mode_add_mode_added_friend_toast,
                    Toast.LENGTH_SHORT
                ).show()
                activity.reportAddFriendResult(true)
                // Routing starts before finish so the next screen is launched from a still-running
                // activity with the added user's info.
                NewUserRouter.route(activity, event.trackUserInfo)
                activity.finish()
            }
            is FriendEditViewModel.UiEvent.ServerError -> {
                activity.reportAddFriendResult(false)
            }
        }
    }
}
