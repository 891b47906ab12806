package com.brivono.finder.torres.alert.widget

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalView
import com.brivono.finder.torres.database.AlertArea

class InnerGoogleMapContent(
    val items: SnapshotStateList<AlertArea>,
    val markerLayer: AreaMap,
    val visible: MutableState<Boolean>
) : (Composer, Int) -> Unit{
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // When the caller's low two change bits equal 2 and the composer is skipping, the whole
        // group is skipped and the earlier output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1493904982, changed, -1,
                    "com.brivono.finder.torres.alert.widget.AreaMap.InnerGoogleMap.<anonymous> (AreaMap.kt:146)")
            }
            // Throws ClassCastException if the view behind LocalView is not a ViewGroup.
            val currentView: View = composer.consume(LocalView) as ViewGroup
            // Markers are only drawn once the host view has a size
            if (currentView.width > 0 && currentView.height > 0) {
                // Nothing is drawn for an empty list or while hidden; reading both states here
                // redraws when either changes.
                if (items.isNotEmpty() && visible.value) {
                    markerLayer.NorMalMarket(items, composer, 6)
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
