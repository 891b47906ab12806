/*
 * Runs one of several no-argument actions, selected by kind, and casts target to the type that
 * kind needs. The actions are reading ad load flags, forwarding back presses, triggering map
 * actions, starting the nearby screen, closing an ad dialog and posting a splash event.
 */
package com.brivono.finder.torres.ads.compose

import android.content.Intent
import com.brivono.finder.torres.distance.MapDistanceActivity
import com.brivono.finder.torres.guide.LanguageGuideActivity
import com.brivono.finder.torres.map.MainMapViewModel
import com.brivono.finder.torres.nearby.NearbyPlacesActivity
import com.brivono.finder.torres.splash.SplashViewModel
import app.ads2.AdDialogFragment
import app.ads2.AdSessionGate
import rating.ui.MapDistanceState

class BackActionLambda(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Returns true once an error has been recorded in the load state.
            0 -> (target as AdLoadState).error.value != null
            1 -> {
                (target as MapDistanceActivity).onBackPressedDispatcher.onBackPressed()
            }
            2 -> (target as LanguageGuideActivity).onBackPressedDispatcher.onBackPressed()
            3 -> {
                (target as MainMapViewModel).handleAction(MainMapViewModel.MapAction.MyLocationClickAction)
                Unit
            }
            4 -> {
                val action = target as MainMapViewModel.MapAction.NearbyPlacesAction
                val activity = action.cxt
                // The intent is built from the action's own context, so the nearby screen starts
                // from that activity.
                val intent = Intent(activity, NearbyPlacesActivity::class.java)
                activity.startActivity(intent)
                Unit
            }
            5 -> {
                (target as AdDialogFragment?)?.dismissAllowingStateLoss()
                AdSessionGate.resetShows()
                Unit
            }
            6 -> {
                // Writes Confirmed into the splash view model's events holder. Kinds that only
                // act, like this one, return Unit.
                val event = SplashViewModel.Event.Confirmed
                (target as SplashViewModel).events.value = event
            }
            else -> (target as AdLoadStateHolder).isLoading.value
        }
    }
}
