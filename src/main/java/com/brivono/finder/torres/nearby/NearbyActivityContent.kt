package com.brivono.finder.torres.nearby

import androidx.compose.runtime.Composable

/**
 * Top-level content set in [NearbyPlacesActivity]'s onCreate; shows the nearby page.
 */
class NearbyActivityContent(
    private val activity: NearbyPlacesActivity,
) : @Composable () -> Unit {
    /**
     * Draws the nearby page.
     */
    @Composable
    override fun invoke() {
        // All drawing is delegated, and this wrapper holds only the activity reference.
        activity.NearbyPage()
    }
}
