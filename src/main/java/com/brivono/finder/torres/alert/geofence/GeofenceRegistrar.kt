/*
 * Registers alert areas as geofences. Coordinates are rounded to seven decimals, the geofence is
 * built and recorded by GeofenceManager, and it is then added to the client once per enabled
 * trigger. File-level extensions on App give access to one lazily built registrar for registering
 * and removing.
 */
package com.brivono.finder.torres.alert.geofence

import android.location.Location
import android.util.Log
import androidx.annotation.WorkerThread
import app.alert.db.DatabaseFactory
import com.brivono.finder.torres.App
import com.google.android.gms.location.GeofencingRequest
import com.brivono.finder.torres.database.AlertArea
import java.util.Locale
import kotlinx.coroutines.delay

/* 保留七位小数 */
private const val MICRO_DEGREE_FORMAT = "%.7f"

/** 地理围栏注册器 */
class GeofenceRegistrar {

    /**
     * Obtained on first access by casting the result of DependencyFactory(0).
     */
    val manager: GeofenceManager by lazy { DependencyFactory(0).invoke() as GeofenceManager }

    fun roundToMicrodegrees(value: Double): Double {
        return String.format(Locale.US, MICRO_DEGREE_FORMAT, value).toDouble()
    }

    @WorkerThread
    suspend fun addGeofence(alertArea: AlertArea) {
        val centerIn = Location("alertArea").apply {
            latitude = roundToMicrodegrees(alertArea.lat)
            longitude = roundToMicrodegrees(alertArea.lng)
        }

        delay(1000)
        val geofence = manager.createGeofence(alertArea.geofenKey,
                centerIn,
                alertArea.radius.toFloat(),
                alertArea.isEnter,
                alertArea.isLeave)

        val mgr = manager
        val pendingIntent = mgr.pendingIntent
        val geofencingClient = mgr.client

        // An area with both flags set gets two addGeofences calls for the same geofence, one with
        // INITIAL_TRIGGER_ENTER and one with INITIAL_TRIGGER_EXIT. With neither flag set, the
        // geofence is built and recorded but never registered.
        if (alertArea.isEnter) {
            val triggerRequest = GeofencingRequest.Builder().apply {
                setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                addGeofence(geofence)
            }.build()

            // The result is not awaited, so the caller's save goes on; a failed registration is
            // logged.
            geofencingClient.addGeofences(triggerRequest, pendingIntent.value)
                    .addOnSuccessListener { }
                    .addOnFailureListener { Log.w("GeofenceRegistrar", "Geofence registration failed", it) }
        }

        if (alertArea.isLeave) {
            val triggerRequest = GeofencingRequest.Builder().apply {
                setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT)
                addGeofence(geofence)
            }.build()

            geofencingClient.addGeofences(triggerRequest, pendingIntent.value)
                    .addOnSuccessListener { }
                    .addOnFailureListener { Log.w("GeofenceRegistrar", "Geofence registration failed", it) }
        }
    }
}

/** The app's one registrar, built by DatabaseFactory(1) on first use. */
private val registrar: Lazy<GeofenceRegistrar> = lazy { DatabaseFactory(1).invoke() as GeofenceRegistrar }

/**
 * Every caller goes through the same lazily created registrar.
 */
suspend fun App.registerGeofence(alertArea: AlertArea) = registrar.value.addGeofence(alertArea)

/**
 * The area's flags are passed on so that only the maps it was added to lose its key.
 */
suspend fun App.removeGeofencing(alertArea: AlertArea) =
    registrar.value.manager.removeGeofence(alertArea.geofenKey, alertArea.isEnter, alertArea.isLeave)
