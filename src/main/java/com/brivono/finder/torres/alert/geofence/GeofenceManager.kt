/*
 * Builds geofences for the Play services geofencing client and records them in three maps keyed by
 * request id: all geofences, those logged on enter, and those logged on leave. createGeofence only
 * builds and records, and registering with the client is left to the caller. Registration and bulk
 * removal share one PendingIntent aimed at GeofenceReceiver.
 */
package com.brivono.finder.torres.alert.geofence

import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.LocationServices
import com.brivono.finder.torres.App
import kotlin.math.max
import kotlinx.coroutines.tasks.await

class GeofenceManager(app: App) {
    val client = LocationServices.getGeofencingClient(app)
    private val geofences = mutableMapOf<String, Geofence>()

    private val dwellGeofences = mutableMapOf<String, Geofence>()
    private val enterGeofences = mutableMapOf<String, Geofence>()

    /**
     * Created on first use, with request code 0 and FLAG_UPDATE_CURRENT, so every geofence
     * registered through it shares the same broadcast intent.
     */
    val pendingIntent = lazy {
        PendingIntent.getBroadcast(app, 0, Intent(app, GeofenceReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    suspend fun removeGeofence(key: String, isEnter: Boolean, isLeave: Boolean) {
        geofences.remove(key)
        if (isEnter) enterGeofences.remove(key)
        if (isLeave) dwellGeofences.remove(key)
        // A failed client removal is swallowed, and the local maps have already been updated by
        // then.
        runCatching {
            client.removeGeofences(listOf(key)).await()
        }
    }

    /**
     * Only the geofences map is cleared, and only after the client call succeeds; a failure is
     * returned inside the Result.
     */
    suspend fun removeAllGeofences(): Result<Unit> = runCatching {
        client.removeGeofences(pendingIntent.value).await()
        geofences.clear()
    }

    fun createGeofence(key: String,
                       location: Location,
                       radius: Float,
                       isLogEnter: Boolean,
                       isLogLeave: Boolean): Geofence {
        // A radius below 25 is raised to 25, so 10f gives a 25 m circle, and the fence expires
        // after 30 × 60 × 1000 = 1,800,000 ms; reusing a key replaces the earlier entry.
        geofences[key] = Geofence.Builder()
                .setRequestId(key)
                .setCircularRegion(location.latitude, location.longitude, max(radius, 25f))
                .setExpirationDuration(30L * 60 * 1000)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .build().apply {

                    if (isLogEnter) enterGeofences[key] = this
                    if (isLogLeave) dwellGeofences[key] = this
                }

        // Cannot be null, because the entry was stored just above.
        return geofences[key]!!
    }
}
