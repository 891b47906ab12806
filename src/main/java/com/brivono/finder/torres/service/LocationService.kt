package com.brivono.finder.torres.service

import android.app.Notification
import app.foreground.ForegroundService
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.notification.buildNotification

/**
 * Keeps location updates running under the resident notification (id 10864, the one
 * showNotification posts).
 */
class LocationService : ForegroundService() {
    override val notificationId: Int = 10864

    override fun createNotification(): Notification = buildNotification(this)

    override fun onCreate() {
        super.onCreate()
        LocationManager.getInstance().startLocation(this)
    }
}
