/*
 * Draws the page's traffic marker on the map once the hosting view has been laid out.
 */
package com.brivono.finder.torres.traffic

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalView
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState

internal class MarkerContentLambda(
  private val markerState: MarkerState,
  private val page: TrafficFlowPage
) {
  @Composable
  operator fun invoke() {
    val view = LocalView.current as ViewGroup
    // Skips the marker while the view has zero width or height, as it does before its first
    // layout.
    if (view.width > 0 && view.height > 0) {
      val markerKey = "markerImg"
      val markerTitle = "Marker Composable"
      // The fixed key keeps the rendered marker image until the key changes, and anchor 0.5, 0.5
      // centres the image on the marker position.
      MarkerComposable(keys = arrayOf(markerKey),
        state = markerState,
        anchor = Offset(0.5f, 0.5f),
        title = markerTitle,
        content = { page.TrafficFlowMarket() })
    }
  }
}
