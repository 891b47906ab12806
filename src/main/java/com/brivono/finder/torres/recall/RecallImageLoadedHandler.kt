/*
 * Three-argument callback that posts a recall notification with an already loaded drawable,
 * matching the shape RecallImageRequestListener uses on success; the third argument is the key
 * into the pending map.
 */
package com.brivono.finder.torres.recall

import android.graphics.drawable.Drawable
import com.brivono.finder.torres.recall.RecallNotificationHelper.RecallNotificationPoster
import com.brivono.finder.torres.recall.RecallNotificationHelper.RecallRequest
import java.util.concurrent.ConcurrentHashMap
import model.RecallData

class RecallImageLoadedHandler(
    private val manager: RecallNotificationPoster,
    private val pending: ConcurrentHashMap<Int, RecallRequest>,
    private val alert: RecallData,
    private val startId: Int
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(
        request: Any?,
        drawable: Any?,
        id: Any?
    ): Any {
        request as RecallRequest
        // A null or non-Drawable second argument throws here, before any state changes.
        drawable as Drawable
        val requestId: Int = id as Int

        // Drops queued handler messages whose what equals this request id.
        manager.handler.removeMessages(requestId)

        // The notification takes the constructor's startId as launch counter, not the request's
        // own launchCounter; the entry is removed after posting, so a repeat call shows nothing.
        pending[requestId]?.let { req ->
            manager.showNotification(
                iconDrawable = drawable,
                data = alert,
                launchStyle = req.launchStyle,
                launchCounter = startId,
                notifyId = req.notifyId
            )
            pending.remove(requestId)
        }
        return Unit
    }
}
