package com.brivono.finder.torres.manager

import android.os.Handler
import android.os.Message

class UsersDataMessageHandler(val manager: UsersDataManager) : Handler.Callback {
    /**
     * Returning false lets the Handler's own handleMessage run as well.
     */
    override fun handleMessage(it: Message): Boolean {
        return when (it.what) {
            1086 -> {
                // refresh cancels the previous request and re-posts 1086, which keeps the
                // five-minute loop going.
                manager.refresh()
                false
            }
            else -> false
        }
    }
}
