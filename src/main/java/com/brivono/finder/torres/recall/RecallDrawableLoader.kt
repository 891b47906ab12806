/*
 * Two-argument callback that posts a recall notification with the alert's bundled icon resource
 * instead of a downloaded image; its shape matches the callback RecallImageRequestListener invokes
 * on cancel or error.
 */
package com.brivono.finder.torres.recall

import android.content.Context
import androidx.core.content.ContextCompat
import com.brivono.finder.torres.recall.RecallNotificationHelper.RecallNotificationPoster
import com.brivono.finder.torres.recall.RecallNotificationHelper.RecallRequest
import java.util.concurrent.ConcurrentHashMap
import model.RecallData

class RecallDrawableLoader(
    private val manager: RecallNotificationPoster,
    private val startId: Int,
    private val pending: ConcurrentHashMap<Int, RecallRequest>,
    private val context: Context,
    private val alert: RecallData
) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        p1 as RecallRequest
        p2 as Int

        // Clears queued handler messages whose what equals startId before posting.
        manager.handler.removeMessages(startId)

        // Only a still-pending request is shown, and removing it afterwards turns a repeat call
        // for the same id into a no-op.
        pending[p2]?.let { req ->
            val drawable = ContextCompat.getDrawable(context, alert.iconRes)
            manager.showNotification(
                iconDrawable = drawable,
                data = alert,
                launchStyle = req.launchStyle,
                launchCounter = startId,
                notifyId = req.notifyId
            )
            pending.remove(p2)
        }
        return Unit
    }
}
