/*
 * Runs one of several no-argument actions, selected by kind. Some read ad load state, one queries
 * alerts by tracker id, and others trigger view model updates, events or stored callbacks. Kinds 0
 * and 1 and the fallback return a value; the rest return Unit.
 */
package com.brivono.finder.torres.ads.compose

import app.analytics.EventTracker
import androidx.compose.runtime.State
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel
import com.brivono.finder.torres.country.CountryInitAction
import com.brivono.finder.torres.database.DatabaseManager
import com.brivono.finder.torres.distance.MapDistanceViewModel
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.splash.SplashViewModel
import rating.ui.MapDistanceState

class StateActionLambda(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as AdLoadState).finished.value

            1 -> {
                // Looks up alerts whose tracker id matches the history view model's current text.
                return DatabaseManager.instance.alertDao()
                    .findByTrackerId((target as AlertHistoryViewModel).text)
            }

            2 -> {
                (target as CountryInitAction).invoke()
            }

            3 -> {
                // Calls the tracker with the clear key, then replaces the distance lines with an
                // empty list.
                EventTracker.clearKey(null, "event_measure_distance_page_clear")
                (target as MapDistanceViewModel).updateLines(emptyList())
            }

            4 -> (target as (Any?) -> Any?).invoke(false)
            5 -> {
                ((target as MainTrackListActivity).viewModel).showGuide.value = false
            }

            6 -> {
                // The state is read at call time, so the latest stored action runs, not the one
                // present when this object was built. The action's own result is discarded.
                val action = (target as State<() -> Any?>).value
                action.invoke()
            }

            7 -> {
                val event = SplashViewModel.Event.Dismissed
                (target as SplashViewModel).events.value = event
            }

            else -> {
                val l = target as AdLoadStateHolder
                // Ready only after a result has arrived and no failure is shown. For example, an
                // error reported early and then a result with a view gives: not loading, has an
                // ad, not failed, so the result is true.
                return !l.isLoading.value && l.hasAd.value && !l.isFailed.value
            }
        }
        return Unit
    }
}
