/*
 * Calls checkCurrentLocationInside whenever the camera target changes, suspending until cancelled;
 * collectLatest cancels a still-running check when a newer target arrives.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.runtime.snapshotFlow
import com.google.maps.android.compose.CameraPositionState
import com.brivono.finder.torres.alert.AlertAreaModel
import kotlinx.coroutines.flow.collectLatest

suspend fun trackCameraTarget(cameraPositionState: CameraPositionState, viewModel: AlertAreaModel) {
    snapshotFlow { cameraPositionState.position.target }
        .collectLatest {
            viewModel.checkCurrentLocationInside()
        }
}
