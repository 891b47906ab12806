package com.brivono.finder.torres.alert.geofence

import com.brivono.finder.torres.App
import com.brivono.finder.torres.friend.FriendEditActivity
import com.brivono.finder.torres.recall.RecallNotificationHelper

// Provider whose result is chosen by kind
class DependencyFactory(val kind: Int) : () -> Any {

    /**
     * Any kind other than 0 or 1, negative included, gives the poster; every call builds a new
     * instance.
     */
    override fun invoke(): Any = when (kind) {
        // GeofenceManager bound to the application
        0 -> GeofenceManager(App.instance)
        // Default value for the friend edit screen
        1 -> FriendEditActivity.Launcher.AdInner("")
        // Notification poster bound to the application context
        else -> RecallNotificationHelper.RecallNotificationPoster(App.appContext.applicationContext)
    }
}
