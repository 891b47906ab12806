package com.brivono.finder.torres.main

import android.content.Context
import com.brivono.finder.torres.friend.AddFriendActivity

/**
 * Behaves like MainBackOrAddFriendAction with actionId 0.
 */
class OpenAddFriendAction(private val activity: Context) : () -> Unit {

    override fun invoke() {
        AddFriendActivity.Navigator.start(activity, false)
    }
}
