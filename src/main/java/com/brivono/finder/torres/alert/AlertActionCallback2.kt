/*
 * Runs one of three click actions chosen by kind, casting the untyped target and state to whatever
 * that branch needs. Kind 0 opens details for an alert area, and kind 1 walks a named preference
 * set. Any other kind toggles location sharing, stores the choice and reports the location at
 * once.
 */
package com.brivono.finder.torres.alert

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.gson.Gson
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.recall.RecallTestActivity
import com.brivono.finder.torres.share.QrViewModel
import prefs.AppPreferences
import app.util2.PreferenceStore as PrefUtils
import app.analytics.EventTracker

internal class AlertActionCallback2(
    private val kind: Int,
    private val target: Any,
    private val state: Any,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val alertEvent = state as MutableState<AlertArea>
                // state is read only when the callback runs, so the DETAILS action carries
                // whichever AlertArea the state holds at click time, not when the callback was
                // built.
                val alertEventWithRecord = AlertAreaViewModel.AlertAreaAction.DETAILS(alertEvent.value)
                (target as AlertAreaViewModel).dispatchEvent(alertEventWithRecord)
            }

            1 -> {
                val recallTestActivity = target as RecallTestActivity
                AppPreferences.get(recallTestActivity).getPreferences(state as String).run {
                    // Null values are passed over; each other value goes through Gson.toJson.
                    getAll().forEach { (key, value) ->
                        if (value != null) {
                            Gson().run {
                                toJson(value)
                            }
                        }
                    }
                }
            }

            else -> {
                val qrViewModel = target as QrViewModel
                val currentSelected = (state as State<Boolean>).value
                // The click event is logged only when sharing goes from off to on; turning it off
                // logs nothing.
                if (!currentSelected) {
                    EventTracker.logEvent(null, "event_share_my_location_click")
                }
                val newSelected = !currentSelected
                qrViewModel.isSelected.value = newSelected
                // Lazily create the shared LocationManager instance.
                if (LocationManager.instance == null) {
                    // Checked again under the class lock so that two threads that both saw null
                    // still create only one LocationManager.
                    synchronized(LocationManager::class.java) {
                        if (LocationManager.instance == null) {
                            LocationManager.instance = LocationManager()
                        }
                    }
                }
                val locationManager = LocationManager.instance!!
                PrefUtils.putBoolean("key_enable_share_my_location", newSelected)
                // Runs after the new flag is stored, whichever way the toggle went.
                locationManager.reportAllCurrentLocationNet(immediate = true)
            }
        }
        return Unit
    }
}
