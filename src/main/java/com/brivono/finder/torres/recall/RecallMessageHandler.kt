/*
 * Handler callback that posts a queued recall notification from the poster's cache, keyed by
 * msg.what, with the bundled icon resource.
 */
package com.brivono.finder.torres.recall

import android.os.Handler
import android.os.Message
import androidx.core.content.ContextCompat
import com.brivono.finder.torres.App
import com.brivono.finder.torres.recall.RecallNotificationHelper.RecallNotificationPoster

class RecallMessageHandler(
    private val manager: RecallNotificationPoster
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // The entry is removed before posting, so a second message with the same what finds
        // nothing.
        manager.cache[msg.what]?.let { request ->
            manager.cache.remove(msg.what)
            val drawable = ContextCompat.getDrawable(
                App.getInstance(),
                request.data.iconRes
            )
            manager.showNotification(
                iconDrawable = drawable,
                data = request.data,
                launchStyle = request.launchStyle,
                launchCounter = request.launchCounter,
                notifyId = request.notifyId
            )
        }
        // Returning true, even for unknown ids, tells Handler the message is consumed, so its own
        // handleMessage is skipped.
        return true
    }
}
