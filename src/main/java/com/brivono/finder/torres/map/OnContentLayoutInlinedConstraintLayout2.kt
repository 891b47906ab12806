/*
 * Composes a Google map with its location marker, an optional error layout and the map controls
 * inside a ConstraintLayout scope. It resets the scope, creates one reference shared with the
 * controls, and keeps a camera state that survives recreation and is first set up from the view
 * model's map state. Whenever the location key changes, the camera animates to the new point.
 * Afterward the scope's helpers hash is compared with its earlier value, and onHelpersChanged is
 * called when they differ.
 */
package com.brivono.finder.torres.map

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import ui.compose.common.NoIndication

class OnContentLayoutInlinedConstraintLayout2(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val page: MainContentPage,
    private val viewModel: MainMapViewModel,
    private val properties: MutableState<MapProperties>,
    private val uiSettings: MutableState<MapUiSettings>,
    private val activity: AppCompatActivity,
) {
    @Composable
    fun invoke() {
        // The hash is read before reset so that the check at the end can detect helpers changed
        // during this pass.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        val ref = scope.createRefs().component1()
        val mapState = remember { viewModel.mapState }
        val cameraPositionInitializer = CameraPositionInitializer(mapState)
        // The initializer runs only the first time. After a restore, the Saver rebuilds the camera
        // state instead.
        val cameraPositionState =
            rememberSaveable(saver = CameraPositionState.Saver, key = null) {
                val cameraPositionState = CameraPositionState()
                cameraPositionInitializer.invoke(cameraPositionState)
                cameraPositionState
            }
        // The effect restarts only when the location key changes, and the 100 passed to animate is
        // the duration in milliseconds.
        LaunchedEffect(mapState.value.locationKey()) {
            try {
                cameraPositionState.animate(
                    CameraUpdateFactory.newLatLng(
                        mapState.value.latLng,
                    ),
                    100,
                )
            } catch (e: Exception) {
                // a failed camera animation is ignored
            }
        }
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = properties.value,
            uiSettings = uiSettings.value,
        ) { LocationMarkerContent(page, mapState) }
        if (mapState.value.hasError()) {
            page.onErrorLayout()
        }
        // The replaced indication applies only to the controls, not to the map or the error layout
        // composed above.
        CompositionLocalProvider(
            LocalIndication provides
                NoIndication,
        ) { MapControlsContent(scope, ref, activity, viewModel) }
        if (scope.helpersHashCode != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
