/*
 * Chooses by mode among four unrelated callbacks, each of which casts the two stored objects and
 * the argument to fixed types. Mode 0 spans an element between two references. Mode 1 sets a map
 * camera from an alert area. Mode 2 records a tapped map point for distance measurement and logs
 * an analytics event. Any other mode fills a lazy grid with nearby places. An argument of the
 * wrong type for the mode fails with ClassCastException.
 */
package com.brivono.finder.torres.alert

import app.analytics.EventTracker
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.distance.MapDistanceViewModel
import com.brivono.finder.torres.nearby.NearbyLambdaDispatcher
import com.brivono.finder.torres.nearby.NearbyPlacesActivity

class MixedActionLambda(
    private val mode: Int,
    private val first: Any,
    private val second: Any
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> with(p1 as ConstrainScope) {
                top.linkTo((first as ConstrainedLayoutReference).bottom)
                bottom.linkTo((second as ConstrainedLayoutReference).top)
            }

            1 -> {
                val state = p1 as CameraPositionState
                val area = second as MutableState<AlertArea>
                // The zoom is converted to Float because fromLatLngZoom takes a float zoom. The
                // position is set before the state is stored on the model.
                state.position = CameraPosition.fromLatLngZoom(area.value.latLng, area.value.zoom.toFloat())
                (first as AlertAreaModel).cameraPositionState = state
            }

            2 -> {
                val latLng = p1 as LatLng
                val viewModel = first as MapDistanceViewModel
                val context = second as Context
                // For example, with 10 stored points a tap adds the 11th, and every later tap only
                // shows the toast.
                val value = viewModel.linesInfo.value
                // At most 11 points can be measured
                if (value.lines.size < 11) {
                    // points is the list before the add. The logging below reads it, while
                    // updateLines receives a new copy.
                    val points = value.lines
                    val list = points.toMutableList()
                    list.add(latLng)
                    viewModel.updateLines(list)
                    val map = LinkedHashMap<String, Any>()
                    // The first tap logs "start". Later taps log the count from before the add, so
                    // the third tap logs 2.
                    if (points.isEmpty()) {
                        map["action_type"] = "start"
                    } else {
                        map["action_type"] = points.size
                    }
                    EventTracker.logEvent("event_measure_distance_page_action", map, null)
                } else {
                    // When 11 points are already stored, the list and the analytics stay
                    // unchanged.
                    Toast.makeText(context, 2131952371, Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val scope = p1 as LazyGridScope
                val places = first as List<NearbyPlacesActivity.ItemInfo>
                val activity = second as NearbyPlacesActivity
                // Lazy grid keys must be unique, so the key function has to give each place a
                // distinct key.
                scope.items(places, key = NearbyLambdaDispatcher(0)) { place ->
                    activity.Item(place as NearbyPlacesActivity.ItemInfo)
                }
            }
        }
    }
}
