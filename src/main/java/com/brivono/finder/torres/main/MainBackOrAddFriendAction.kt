/*
 * Handles a click on the main screen's top action button.
 */
package com.brivono.finder.torres.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brivono.finder.torres.friend.AddFriendActivity

class MainBackOrAddFriendAction(private val activity: Context, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        // An actionId of 0 opens AddFriendActivity with key_extra_guide set to false. Any other id
        // acts as back, and does nothing when the context is not an Activity.
        when (actionId) {
            0 -> {
                // add user
                activity.startActivity(Intent(activity, AddFriendActivity::class.java).putExtra("key_extra_guide", false))
            }

            else -> {
                // back
                if (activity is Activity) {
                    activity.onBackPressed()
                }
            }
        }
    }
}
