/*
 * Turns each action from the view model's stream into camera or permission work for the traffic
 * map. Dismiss and reset animate the camera one zoom step in or out. A click reads the camera
 * zoom, then either requests location permissions or stores a new TrafficLocation in mapState.
 */
package com.brivono.finder.torres.traffic

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.util2.LocationUtils
import app.util2.PreferenceStore
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectTrafficActions(
    viewModel: TrafficFlowViewModel,
    cameraPositionState: CameraPositionState,
    activity: FragmentActivity
) {
    // collectLatest cancels work still running for an older action, such as an unfinished
    // animation, once a new action arrives.
    viewModel.actions.collectLatest {
        when (it) {
            TrafficFlowViewModel.Action.DismissAction -> {
                cameraPositionState.animate(CameraUpdateFactory.zoomIn(), Int.MAX_VALUE)
            }

            TrafficFlowViewModel.Action.ResetAction -> {
                cameraPositionState.animate(CameraUpdateFactory.zoomOut(), Int.MAX_VALUE)
            }

            TrafficFlowViewModel.Action.ClickAction -> {
                val zoom = try {
                    cameraPositionState.position.zoom
                } catch (e: Exception) {
                    // If the zoom cannot be read, this click is dropped.
                    return@collectLatest
                }
                with(viewModel.mapState.value) {
                    if (!hasPermission) {
                        if (!LocationUtils.isLocationServiceEnabled(activity)) {
                            activity.requestPermissions(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ), 1
                            )
                            PreferenceStore.putBoolean2("key_has_required_permission", true)
                        }
                    } else {
                        // Keeps hasPermission and latLng as they are and updates only the zoom.
                        viewModel.mapState.value = (TrafficLocation(hasPermission, latLng, zoom))
                    }
                }
            }
        }
    }
}
