/*
 * A composable value that renders the activity's marker layout from the current GuideStep. Reading
 * locationState.value inside invoke makes it recompose when that state changes.
 */
package com.brivono.finder.torres.process

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import model.GuideStep

class MapLocationGuideContent(val activity: MapLocationGuideActivity, val locationState: MutableState<GuideStep>) {
    @Composable
    operator fun invoke() {
        activity.AddMarkerLayout(locationState.value)
    }
}
