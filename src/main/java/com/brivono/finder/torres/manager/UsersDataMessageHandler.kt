package com.brivono.finder.torres.manager

import android.os.Handler
import android.os.Message
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class UsersDataMessageHandler(val manager: DataManager) : Handler.Callback {
    /**
     * Returning false lets the Handler's own handleMessage run as well.
     */
    override fun handleMessage(it: Message): Boolean {
        return when (it.what) {
            1086 -> {
                // Cancels the previous refresh so only one request runs at a time.
                manager.job?.cancel()
                manager.job = manager.scope.value.launch {
                    manager.requestTrackingUsersData()
                }
                manager.handler.removeMessages(1086)
                // Re-posting keeps the five-minute loop going until the messages are removed.
                manager.handler.sendEmptyMessageDelayed(
                    1086,
                    TimeUnit.MINUTES.toMillis(5)
                )
                false
            }
            else -> false
        }
    }
}
