/*
 * Moves a map camera to the target and zoom held in a shared location state when invoked on a
 * camera position state.
 */
package com.brivono.finder.torres.traffic

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState

internal class CameraStateInitializer(
  private val viewModel: TrafficFlowViewModel, private val cameraState: MutableState<TrafficLocation>
) : Function1<CameraPositionState, Unit> {
  override operator fun invoke(state: CameraPositionState) {
    // Reads cameraState when called, so later changes to it need another call.
    state.position = CameraPosition.fromLatLngZoom(
      /* target = */ cameraState.value.latLng,
      /* zoom = */ cameraState.value.zoom
    )
    viewModel.mapState
  }
}
