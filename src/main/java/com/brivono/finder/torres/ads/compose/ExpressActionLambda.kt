/*
 * Runs one of several no-argument actions chosen by prodType, each casting jsonName to the type
 * that branch needs. Branch 0 computes AdLoadState's empty condition, branches 1 and 2 post events
 * to the alert history view models, branch 3 picks a value from the map lines, and the rest start
 * TrafficFlowActivity. A jsonName of the wrong type for the mode throws ClassCastException.
 */
package com.brivono.finder.torres.ads.compose

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel2
import com.brivono.finder.torres.distance.MapDistanceViewModel
import com.brivono.finder.torres.traffic.TrafficFlowActivity

class ExpressActionLambda(private val jsonName: Any?, private val prodType: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (this.prodType) {
            // Backs AdLoadState.emptyState: true once finished without an error or a result.
            0 -> return (this.jsonName as AdLoadState).finished.value && jsonName.error.value == null && jsonName.result.value == null
            1 -> {
                (this.jsonName as AlertHistoryViewModel2).uiEvents.value = AlertHistoryViewModel2.UiEvent.Reset
                return Unit
            }
            2 -> {
                (this.jsonName as AlertHistoryViewModel).event.value = AlertHistoryViewModel.AlertHistoryEvent.BackPressed
                return Unit
            }
            3 -> {
                val listyIp = (this.jsonName as MapDistanceViewModel).linesInfo.value.lines as List<*>
                // An empty lines list returns the first id, and any non-empty list returns the
                // second.
                return if (listyIp.isEmpty()) 0x7f1301b5 else 0x7f1301b6
            } else -> {
                val activity = jsonName as FragmentActivity
                activity.startActivity(Intent(activity, TrafficFlowActivity::class.java))
                return Unit
            }
        }
    }
}
