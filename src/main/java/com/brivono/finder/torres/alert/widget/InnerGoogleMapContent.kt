/*
 * Implements a composable as a function object that draws the given alert areas through
 * markerLayer, but only after the host view is laid out, the list is non-empty and the visible
 * flag is true.
 */
package com.brivono.finder.torres.alert.widget

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalView
import com.brivono.finder.torres.database.AlertArea

class InnerGoogleMapContent(
    val items: SnapshotStateList<AlertArea>,
    val markerLayer: AreaMap,
    val visible: MutableState<Boolean>
) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        val currentView: View = LocalView.current as ViewGroup
        // Markers are only drawn once the host view has a size
        if (currentView.width > 0 && currentView.height > 0) {
            // Reading items and visible.value here subscribes this composition to both states, so
            // adding or clearing areas or flipping the flag re-runs the check and adds or drops
            // the marker call.
            if (items.isNotEmpty() && visible.value) {
                markerLayer.NorMalMarket(items)
            }
        }
    }
}
