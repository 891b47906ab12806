/*
 * Builds a Compose screen with a Google map of track points, a bottom panel that lists the day's
 * records and a date picker that opens over both. All the data comes from MapLocusViewModel
 * states: cameraCenter, mapProperties, primaryPath and secondaryPath drive the map, while
 * dateRange and groupedTrackItems fill the panel. The loading state is shared: tapping the date
 * row sets it to true, and timePicker uses the same state as the picker's visibility flag and
 * passes its setter to both callbacks. When the map finishes loading, updateDateRange is called on
 * the view model.
 */
package com.brivono.finder.torres.locus

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.brivono.finder.torres.R
import com.brivono.finder.torres.ads.compose.CallbackInvoker
import com.brivono.finder.torres.alert.widget.DateTimePicker
import timeutil.AppTime

/**
 * Keeps no state of its own; every composable reads from the view model or the values passed to
 * it, so the same instance can be reused across recompositions.
 */
class MapLocusPage {
    @Composable
    fun addMarkerLayout(location: LatLng) {
        // The host view is read only for its size. While it has no width or height, this
        // composition adds no marker.
        val context = LocalView.current as ViewGroup
        if (context.width <=0 || context.height <=0) {
            return
        }

        // The state is built again on every call at location, so the marker's position always
        // follows the argument.
        val markerState = MarkerState(location)
        val customPin = BitmapDescriptorFactory.fromResource(R.drawable.location_dot)

        // An anchor of (0.5, 0.5) puts the centre of the dot image on the coordinate.
        Marker(
            state = markerState,
            icon = customPin,
            anchor = Offset(0.5f, 0.5f)
        )
    }

    @Composable
    fun addMeMarkerLayout(location: LatLng) {
        val context = LocalView.current as ViewGroup
        if (context.width <=0 || context.height <=0) {
            return
        }

        // An anchor of (0.5, 1.0) puts the bottom centre of the content on the coordinate. The id
        // is the LatLng hash as text, so equal coordinates get equal ids.
        MarkerComposable(location.hashCode().toString(), state = MarkerState(location), anchor = Offset(0.5f, 1.0f)) {

        }
    }

    @Preview
    @Composable
    fun contentWidget(viewModel: MapLocusViewModel, activity: MapLocusActivity) {
        // The map fills the page, the day's records sit at its bottom and the date picker opens
        // over both.
        Surface {
            mainLayout(viewModel)
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            bottomPage(viewModel,)
            }
            timePicker(viewModel)
        }
    }

    @Composable
    fun bottomPage(viewModel: MapLocusViewModel, ) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
            // The panel background is an Android drawable painted on the native canvas behind the
            // column. If getDrawable returns null, no background is drawn.
            val shapeGroup = ContextCompat.getDrawable(LocalContext.current, R.drawable.shape_precious_white_3_top)
            Column(modifier = Modifier
                .fillMaxWidth()
                .drawBehind {
                    shapeGroup?.draw(drawContext.canvas.nativeCanvas)
                }
                .padding(start = 0.dp, end = 0.dp, top = 24.dp, bottom = 16.dp), verticalArrangement = Arrangement.Top) {

                Row(modifier = Modifier
                    .padding(start = 16.dp, top = 18.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        // This opens the date picker, because timePicker reads this same state as
                        // its visibility flag. With indication set to null, the tap shows no
                        // ripple.
                        viewModel.loading.value = true
                    }, verticalAlignment = Alignment.CenterVertically) {
                    // The state object itself is remembered and read through the delegate, so the
                    // label recomposes whenever the view model changes dateRange.
                    val dateRange by remember { viewModel.dateRange }
                    Text(modifier = Modifier, text = dateRange, fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color(0xCC000000))
                    Image(modifier = Modifier.padding(start = 4.dp), painter = painterResource(id = R.drawable.icon_date), contentDescription = null)
                }
                // The fixed 300dp height keeps the panel the same size whether the list or the
                // empty view is shown.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp)) {
                    val groupedTrackItems by remember { viewModel.groupedTrackItems }
                    // An empty group list shows the placeholder image and the nodata text instead
                    // of the list.
                    if (groupedTrackItems.isNotEmpty()) {
                        displayLocusDataView(groupedTrackItems)
                    } else {
                        emptyViewState()
                    }
                }
            }
        }
    }

    @Composable
    fun displayLocusDataView(locusList: List<MapLocusInfo>) {
        // Each record becomes one card through itemLayout. No item keys are given, so items are
        // matched by position.
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp), content = {
            items(locusList) { itemLayout(it) }
        })
    }

    @Composable
    fun emptyViewState() {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(id = R.drawable.jar), contentDescription = null)
            Text(modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 12.dp), text = stringResource(id = R.string.nodata), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = Color(0xCC000000), textAlign = TextAlign.Center)
        }
    }

    @Composable
    fun itemLayout(mapLocusInfo: MapLocusInfo) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp).background(color = Color.White, shape = RoundedCornerShape(12.dp)).padding(bottom = 12.dp), verticalArrangement = Arrangement.Top) {
            Row(modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(id = R.drawable.icon_time), contentDescription = null)
                Text(modifier = Modifier.padding(start = 8.dp), text = mapLocusInfo.title, color = Color(0x98000000), fontSize = 14.sp)
            }
            Divider(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(top = 12.dp, bottom = 10.dp), color = Color(0x0D000000))
            // The first entry is the start location and is shown whenever the list has at least
            // one entry.
            if (mapLocusInfo.locationInfo.isNotEmpty()) {
                itemTextView(mapLocusInfo.locationInfo.first())
            }
            // The last entry is shown with a node icon above it only when there are two or more
            // entries. For ["A", "B", "C"] the card shows A, the icon, then C, and B is not shown.
            // A single entry appears once.
            if (mapLocusInfo.locationInfo.size > 1) {
                Image(modifier = Modifier.padding(start = 12.dp), painter = painterResource(id = R.drawable.icon_node), contentDescription = null)
                itemTextView(mapLocusInfo.locationInfo.last())
            }
        }
    }

    @Composable
    fun itemTextView(locationInfo: String) {
        Row(modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = R.drawable.icon_location), contentDescription = null)
            Text(modifier = Modifier.padding(start = 8.dp), text = locationInfo, fontSize = 14.sp, color = Color(0xCC000000), fontWeight = FontWeight.SemiBold)
        }
    }

    @Composable
    fun mainLayout(viewModel: MapLocusViewModel) {
        // These settings are remembered once with zoom controls turned off and never change
        // afterwards.
        val uiSettings by remember { mutableStateOf(MapUiSettings(zoomControlsEnabled = false)) }
        val properties by remember { viewModel.mapProperties }
        // The map takes the whole area. Once it reports that it has loaded, the view model's
        // updateDateRange is called, and the markers are redrawn from primaryPath and
        // secondaryPath on every recomposition.
        ConstraintLayout(modifier = Modifier.fillMaxSize(),content = {
            val currentLocation by remember { viewModel.cameraCenter }
            val cameraPositionState = rememberCameraPositionState {
                // The initializer runs only when the state is first created, so later centres
                // reach the camera through the effect below and not through this line. Zoom, tilt
                // and bearing all start at 0.
                position = CameraPosition(currentLocation, 0f,0f,0f)
            }

            LaunchedEffect(key1 = currentLocation.hashCode().toString()) {
                // The effect is keyed on the centre's hash text, so a new centre restarts it and
                // moves the camera there over 100 ms. Any exception from the move is swallowed,
                // and the camera stays where it was.
                try {
                    val update = CameraUpdateFactory.newLatLng(currentLocation)
                    cameraPositionState.animate(update, 100)
                } catch (_: Exception) {

                }
            }

            GoogleMap(modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = properties,
                uiSettings = uiSettings,
                onMapLoaded = {
                    viewModel.updateDateRange()
                },
                content = {
                    viewModel.primaryPath.value.forEach { markerLatLon ->
                        key(markerLatLon.toString()) {
                            // Points in primaryPath are drawn as centred dots. Keying each one by
                            // its coordinate text lets Compose keep each marker matched to its
                            // point when the list changes.
                            this@MapLocusPage.addMarkerLayout(location = markerLatLon)
                        }
                    }
                    viewModel.secondaryPath.value.forEach { markerLatLon ->
                        key(markerLatLon.toString()) {
                            // Points in secondaryPath go through addMeMarkerLayout, keyed the same
                            // way.
                            this@MapLocusPage.addMeMarkerLayout(location = markerLatLon)
                        }
                    }
                })
        })
    }

    @Composable
    fun timePicker(viewModel: MapLocusViewModel) {
        // This is the same loading state that the date row sets. It is split into the current flag
        // and its setter.
        val state = remember { viewModel.loading }
        val (showTimePicker, setShowTimePicker) = state
        // The picker range runs from the app's earliest recorded time up to the moment of this
        // composition.
        val earliestTime = AppTime.earliestTimeMillis(LocalContext.current)
        val currentTimeMillis = System.currentTimeMillis()
        // This callback is created again only when the setter changes.
        val closeLambda = remember(setShowTimePicker) {
            // shared callback class; 2 selects its action
            CallbackInvoker(setShowTimePicker, 2) as () -> Unit
        }

        val acceptLambda = remember(setShowTimePicker, viewModel) {
            // The chosen time in milliseconds goes to LocusDateSelectLambda, which is given the
            // setter and the view model.
            LocusDateSelectLambda(setShowTimePicker, viewModel) as (Long) -> Unit
        }
        // The picker receives the visibility flag, the range bounds and both callbacks.
        DateTimePicker(showTimePicker, earliestTime, currentTimeMillis, closeLambda, acceptLambda)
    }
}
