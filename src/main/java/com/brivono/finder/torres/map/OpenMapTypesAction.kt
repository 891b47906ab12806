/*
 * A click callback that acts only when the held activity is a MainMapActivity, because that
 * class's settingsLauncher starts the map-types screen.
 */
package com.brivono.finder.torres.map

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventTracker

/** Opens the [MapTypesActivity] screen when hosted by [MainMapActivity]. */
class OpenMapTypesAction(val activity: AppCompatActivity) : () -> Unit {
    /**
     * For any other activity type the call does nothing: no event call and no launch.
     */
    override fun invoke() {
        (activity as? MainMapActivity)?.also { mainMapActivity ->
            EventTracker.clearKey(null, "event_map_type_click")
            // With CLEAR_TOP, if a MapTypesActivity is already in the task, the activities above
            // it are closed instead of another copy being stacked on top.
            mainMapActivity.settingsLauncher.launch(
                Intent(mainMapActivity, MapTypesActivity::class.java)
                    .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP },
            )
        }
    }
}
