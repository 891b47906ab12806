/*
 * Holds the Compose state of the distance screen: start and end locations, camera targets, tracked
 * friends and the measured polyline. removePoint ends in updateLines, which recomputes the
 * endpoints and the formatted total and replaces linesInfo in a single assignment, so readers
 * never see lines and distance out of step.
 */
package com.brivono.finder.torres.distance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brivono.finder.torres.locus.MapLocusViewModel
import com.google.android.gms.maps.model.LatLng
import com.brivono.finder.torres.ads.compose.ExpressActionLambda
import com.brivono.finder.torres.alert.MixedActionLambda
import com.brivono.finder.torres.manager.LocationInfo
import tracking.nano.Track.TrackUserInfo
import java.text.DecimalFormat

class MapDistanceViewModel : ViewModel() {
    @JvmField val linesInfo = mutableStateOf(LinesInfo(emptyList(), null, null, ""))
    val friendList: MutableState<List<TrackUserInfo>> = mutableStateOf(emptyList())
    /**
     * derivedStateOf recomputes this only when a state read inside ExpressActionLambda changes.
     */
    val lineCount: State<Int> = derivedStateOf(ExpressActionLambda(this, 3) as () -> Int)

    class LocationWithZoom(val location: LocationInfo, val zoom: Float) {
        override fun toString(): String = "LocationWithZoom(location=$location, zoom=$zoom)"
    }

    /**
     * first and last are the polyline endpoints and are null while lines is empty; distance is the
     * formatted total and is empty only in the initial value.
     */
    data class LinesInfo(
        @JvmField val lines: List<LatLng>,
        val first: LatLng?,
        val last: LatLng?,
        val distance: String
    )

    val startLocation = mutableStateOf<LocationInfo?>(null)
    val endLocation = mutableStateOf<LocationInfo?>(null)
    /**
     * DistanceAction writes cameraUpdate to move the camera; cameraTarget is what a newly created
     * map, or UiCallback type 0, starts from.
     */
    val cameraUpdate = mutableStateOf<LocationWithZoom?>(null)
    val cameraTarget = mutableStateOf<LocationWithZoom?>(null)


    /** Starts the two main-thread collectors: tracked friends and the own location. */
    fun init() {
        viewModelScope.launch { collectTrackUsers() }
        viewModelScope.launch { collectLocations() }
    }

    /** Loads the IP-based location on the IO dispatcher. */
    fun loadServer() {
        viewModelScope.launch(Dispatchers.IO) { loadServerData() }
    }

    /** A new map starts at the current camera target, if one is known yet. */
    fun initCameraPosition(state: CameraPositionState) {
        cameraTarget.value?.let {
            state.position = CameraPosition.fromLatLngZoom(LatLng(it.location.lat, it.location.lon), it.zoom)
        }
    }

    /** A tap on the map adds a point at the end of the measured line (at most 11 points). */
    fun updateLineLocation(context: Context, point: LatLng) {
        MixedActionLambda(2, this, context).invoke(point)
    }

    fun removePoint(latLng: LatLng) {
        linesInfo
            .value
            .lines
            .toMutableList()
            .also { lines ->
                if (lines.remove(latLng)) {
                    updateLines(lines)
                }
            }
    }

    fun updateLines(lines: List<LatLng>) {
        val first = lines.firstOrNull()
        val last = lines.lastOrNull()
        // Sums haversine legs between consecutive points; fewer than two points give 0, which
        // shows as 0m.
        val dis = if (lines.size < 2) {
            0.0
        } else {
            var pre = lines[0]
            var distance = 0.0
            for (i in 1 until lines.size) {
                val p: LatLng = lines[i]
                distance += MapLocusViewModel.DistanceUtils.haversineDistance(pre.latitude, pre.longitude, p.latitude, p.longitude)
                pre = p
            }
            distance
        }
        // Below 1000 the value is truncated to whole meters, so 999.7 gives 999m. Otherwise it is
        // shown in kilometres with one decimal, so 1260 gives 1.26 and then 1.3km, with the
        // decimal separator taken from the default locale.
        val distance =
            if (dis < 1000) "${dis.toInt()}m" else DecimalFormat("#.#").format(dis / 1000) + "km"
        linesInfo.value = LinesInfo(lines, first, last, distance)
    }
}
