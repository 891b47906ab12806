/*
 * Handles back presses on the distance screen. It passes the page-close event key to
 * EventTracker.clearKey, starts AdLoadingActivity with a return-page label and the host's recall
 * flag, and then finishes the host.
 */
package com.brivono.finder.torres.distance

import androidx.activity.OnBackPressedCallback
import app.analytics.EventTracker
import com.brivono.finder.torres.simplify.AdLoadingActivity
import com.brivono.finder.torres.simplify.isFromRecall

class BackPressCallback(val activity: MapDistanceActivity,val hostActivity: MapDistanceActivity): OnBackPressedCallback(
    true
) {
    override fun handleOnBackPressed() {
        EventTracker.clearKey(null, "event_measure_distance_page_close")
        AdLoadingActivity.Launcher.start(
            activity,
            "return_map_distance_measure_page_standalone",
            hostActivity.isFromRecall()
        )
        hostActivity.finish()
    }
}
