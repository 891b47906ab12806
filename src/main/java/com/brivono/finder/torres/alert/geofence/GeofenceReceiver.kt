/*
 * Turns geofence broadcasts into area alerts. The intent is parsed into a GeofencingEvent, and an
 * event with an error is dropped. Each triggering geofence's request id is then looked up as a
 * stored AlertArea on a background coroutine. For areas flagged whenMe, it shows a notification
 * and saves an AlertInfo record through the shared DatabaseManager instance.
 */
package com.brivono.finder.torres.alert.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.notification.AlertNotificationManager
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.database.AlertInfo
import com.brivono.finder.torres.database.DatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GeofenceReceiver : BroadcastReceiver() {
    val tag = GeofenceReceiver::class.java.simpleName

    /**
     * A null intent, or one that GeofencingEvent.fromIntent cannot parse, ends the call with no
     * work done.
     */
    override fun onReceive(context: Context?, intent: Intent?) {

        intent?.let {
            val geofencingEvent = GeofencingEvent.fromIntent(intent)

            if (geofencingEvent != null) {
                geofencingEvent.toString()

                if (geofencingEvent.hasError()) {
                    val errorCode = geofencingEvent.errorCode
                    val errorMessage = GeofenceStatusCodes.getStatusCodeString(errorCode)

                    // An error event leaves no notification or database record behind.
                    return
                }

                geofencingEvent.triggeringGeofences.toString()

                geofencingEvent.geofenceTransition

                var triggeringGeofences : List<Geofence>? = geofencingEvent.triggeringGeofences

                // The DAO lookups and inserts run on Dispatchers.Default instead of the main
                // thread that onReceive is called on.
                CoroutineScope(Dispatchers.Default).launch {
                    triggeringGeofences?.let { list ->
                        for(i in list) {
                            val requestId = i.requestId

                            geofencingEvent.geofenceTransition

                            // Null when no area has this key, in which case the geofence is
                            // skipped.
                            val t: AlertArea? = DatabaseManager.instance.areaDao().findByGeofenKey(requestId)
                            // Only an enter transition gives true, so both exit and dwell are
                            // saved as isEnter = false.
                            val enter: Boolean = geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER

                            t?.let {
                                if (it.whenMe) {
                                    AlertNotificationManager.showAreaAlert(null, it, enter, true)

                                    // The empty trackerUserId and the R.string.now nickname are
                                    // written in place of a friend's identity.
                                    val info = AlertInfo(
                                        trackerUserId = "",
                                        nickName = App.appContext.getString(R.string.now),
                                        sex = 0,
                                        locationAddress = it.locationAddress,
                                        areaTitle = it.title,
                                        lat = it.lat,
                                        lng = it.lng,
                                        isEnter = enter
                                    )

                                    DatabaseManager.instance.alertDao().insertAlertInfo(info)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
