/*
 * Places a map marker with the given MarkerState whose body is the CountryPage's MarketCountry
 * composable.
 */
package com.brivono.finder.torres.country.page

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState

class MarkerContent(private val markerState: MarkerState, private val content: CountryPage) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast requires the current view to be a ViewGroup; any other view type throws
        // ClassCastException.
        val localCurrent = LocalView.current as ViewGroup
        // The marker is emitted only once the host view has been laid out with a nonzero width and
        // height; until then nothing is drawn.
        if (localCurrent.width > 0 && localCurrent.height > 0) {
            MarkerComposable(
                "singapore4",
                state = markerState,
                title = "Marker Composable",
                content = CountryMapContent(content)
            )
        }
    }

}
