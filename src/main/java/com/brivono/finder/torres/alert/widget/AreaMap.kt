/*
 * Draws the alert area screen: a Google map with two overlay layers above it, and every stored
 * area drawn as a square image sized by its radius. The map takes its location, loading flag and
 * area list from the shared AlertAreaModel. It returns early until a location is set and the
 * loading flag is true. It starts camera effects that receive the model or its area state, and
 * draws area images only after the map is marked loaded.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.GroundOverlay
import com.google.maps.android.compose.GroundOverlayPosition
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.AlertAreaModel
import com.brivono.finder.torres.alert.MixedActionLambda
import com.brivono.finder.torres.database.AlertArea

class AreaMap {
    /**
     * The same AreaOverlyMarket instance is used on every recomposition of this object.
     */
    val overlays = AreaOverlyMarket()

    @Composable
    fun AreaGoogleMap(modifier: Modifier, model: AlertAreaModel = viewModel()) {
        // The Box centers its children and draws later ones on top, so the title and box overlays
        // sit above the map.
        Box(
            modifier
                .fillMaxSize()
                ,
            contentAlignment = Alignment.Center

        ) {
            InnerGoogleMap()
            overlays.AreaCircleTitle(modifier = Modifier)
            overlays.AreaCircleBox(modifier = Modifier)
        }
    }


    @Composable
    fun InnerGoogleMap(model: AlertAreaModel = viewModel()) {
        // Set on every recomposition from the screen width in dp, so a 411 dp wide screen gives
        // 411f.
        model.maxRadius = LocalConfiguration.current.screenWidthDp.toFloat()
        // remember returns the model's state object itself, so reading through it recomposes this
        // function when areaState changes.
        val state by remember { model.areaState }
        // Nothing to show until the area has a location
        if (state.lat == 0.0) return
        val isLoadingMap by remember { model.isLoadingMap }
        val spainState = rememberMarkerState(position = state.latLng)
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.Builder().target(state.latLng).build()
            // Moves to the area at its stored zoom and hands the state to the model, which saves
            // the area at the camera's target.
            MixedActionLambda(1, model, model.areaState)(this)
        }
        val areaSize = (state.areaSize).dp
        val icon = painterResource(id = R.mipmap.icon_log)
        // Zoom buttons and zoom gestures are both off, so the user cannot change the zoom on the
        // map.
        val uiSetting= remember {
            mutableStateOf(MapUiSettings(zoomControlsEnabled = false, zoomGesturesEnabled = false))
        }
        val property = remember {
            mutableStateOf(MapProperties(
                    mapType = MapType.NORMAL
                ))
        }

        // Keyed on the location, so the camera is recentered each time the area moves but not on
        // other recompositions.
        LaunchedEffect(state.latLng) {
            centerCameraOnArea(cameraPositionState, spainState, model.areaState)
        }
        // Passed to CameraCenterAction as part of the map's load callback, and area images are
        // drawn only once it is true.
        val isMapLoaded = remember { mutableStateOf(false) }
        val isClick = remember { mutableStateOf(false) }
        val areaCircles = remember { model.areaCircles }
        // Called before the loading check below, so camera tracking starts even while the map
        // itself is not composed.
        MapIdeListener(cameraPositionState)
        if (!isLoadingMap) return
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = property.value,
                onMapLoaded = CameraCenterAction(this, cameraPositionState, model, isMapLoaded),
                uiSettings = uiSetting.value
            ) {
                if (isMapLoaded.value) {
                    NorMalMarket(areaCircles)
                }
            }
        }

    @Composable
    fun MapIdeListener(cameraPositionState: CameraPositionState, model: AlertAreaModel = viewModel()) {
        // Keyed on Unit, so tracking starts once when this enters composition and is cancelled
        // when it leaves.
        LaunchedEffect(Unit) {
            trackCameraTarget(cameraPositionState, model)
        }
    }

    @Composable
    fun NorMalMarket(list: List<AlertArea>) {
        // Remembered so that the descriptor is built only once instead of on each recomposition.
        val bitmapDescriptor = remember { BitmapDescriptorFactory.fromResource(R.mipmap.icon_log) }
        list.forEach {
            // Each area becomes an image centered on its location by the 0.5 anchor. Its width and
            // height equal the diameter in meters, so a radius of 150 gives a 300 by 300 image.
            GroundOverlay(
                GroundOverlayPosition.create(
                    location = it.latLng,
                    width = (it.radius * 2).toFloat(),
                    height = (it.radius * 2).toFloat(),
                ),
                bitmapDescriptor,
                Offset(0.5F, 0.5F)
            )
        }
    }

}
