/*
 * Opens AddFriendActivity from the given context, with key_extra_guide set to false.
 */
package com.brivono.finder.torres.main

import android.content.Context
import android.content.Intent
import com.brivono.finder.torres.friend.AddFriendActivity

class OpenAddFriendAction(private val activity: Context) : () -> Unit {

    override fun invoke() {
        activity.startActivity(Intent(activity, AddFriendActivity::class.java).putExtra("key_extra_guide", false))
    }
}
