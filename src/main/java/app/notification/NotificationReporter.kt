package app.notification

import android.app.Notification
import android.content.Context
import android.os.Build
import app.analytics.EventTracker

/**
 * Reports a notification the app is about to post: its channel and group go to analytics.
 */
object NotificationReporter {
    fun report(context: Context, notification: Notification) {
        val params = LinkedHashMap<String, Any?>()
        if (Build.VERSION.SDK_INT >= 26) {
            params["channel"] = notification.channelId
        }
        params["group"] = notification.group
        EventTracker.sendEvent("notification_post", params, context)
    }
}
