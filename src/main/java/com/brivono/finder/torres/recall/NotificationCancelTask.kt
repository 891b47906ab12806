/*
 * Runnable that checks whether the notification with notificationId is still posted and, if it is,
 * reports the alert through the poster and calls RecallUtil.trackDialogShow with startId and
 * extras.
 */
package com.brivono.finder.torres.recall

import android.app.NotificationManager
import android.content.Context
import com.brivono.finder.torres.App
import com.brivono.finder.torres.recall.RecallNotificationHelper.RecallNotificationPoster
import model.RecallData

class NotificationCancelTask(
    private val context: App,
    private val notificationId: Int,
    private val manager: RecallNotificationPoster,
    private val alert: RecallData,
    private val startId: Int,
    private val extras: Map<String, Any?>
) : Runnable {
    // Reports only while the notification is still posted; any failure also reports.
    override fun run() {
        try {
            // activeNotifications lists only notifications posted by this app.
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            var stillActive = false
            // Matches on id alone and stops at the first hit, so a notification with the same id
            // but a different tag still counts as active.
            for (sbn in nm.activeNotifications) {
                if (sbn.id == notificationId) {
                    stillActive = true
                    break
                }
            }
            if (stillActive) {
                manager.reportNewsAction(alert)
                RecallUtil.trackDialogShow(alert, startId, extras)
            }
        } catch (e: Exception) {
            manager.reportNewsAction(alert)
            RecallUtil.trackDialogShow(alert, startId, extras)
        }
    }
}
