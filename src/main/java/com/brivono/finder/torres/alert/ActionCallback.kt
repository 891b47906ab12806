/*
 * Runs one of five click behaviours chosen by id, casting first and second to whatever that branch
 * expects, so a mismatched pair throws ClassCastException when clicked rather than when built.
 * Branch 0 starts AlertAreaActivity from the alert list, 1 sends a details action to the view
 * model, 2 opens a map search at the nearby-places activity's location, and 3 and the default
 * branch run a captured callback alongside clearing a state flag.
 */
package com.brivono.finder.torres.alert

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import analytics.EventLogger
import com.google.android.gms.maps.model.LatLng
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.nearby.NearbyPlacesActivity
import com.brivono.finder.torres.process.MapLocationGuideViewModel

// Shared click action; [id] selects the behaviour, [first] and [second] are its captured values.
class ActionCallback(val id: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (id) {
            0 -> {
                val activity = first as AlertListActivity
                // The prompt flag is cleared before the new activity starts; the area travels in
                // the keyArea extra, so AlertArea must be Parcelable or Serializable for putExtra
                // to accept it.
                activity.viewModel.promptVisible.value = false
                val alertAreaInfo = second as AlertArea
                val intent = Intent(activity, AlertAreaActivity::class.java)
                intent.putExtra("keyArea", alertAreaInfo)
                // Request code 10 is what the list activity's onActivityResult receives when
                // AlertAreaActivity finishes.
                activity.startActivityForResult(intent, 10)
            }
            1 -> {
                // The state's value is read at click time, so the details use the latest selected
                // area, not the one present when this callback was built.
                val action = AlertAreaViewModel.AlertAreaAction.DETAILS((second as MutableState<AlertArea>).value)
                (first as AlertAreaViewModel).dispatchEvent(action)
            }
            2 -> {
                val query = second as String?
                EventLogger.log(null, "event_nearby_places_search_click")
                val activity = first as NearbyPlacesActivity
                val location: LatLng = activity.latLng
                val latitude = location.latitude
                val longitude = location.longitude
                try {
                    // The query is escaped with Uri.encode so spaces and slashes stay inside one
                    // path segment, and the map is centred on the activity's latLng.
                    val uri = Uri.parse(
                        "https://www.google.com/maps/search/" + Uri.encode(query) + "/@" + latitude + "," +
                            longitude + ",16z/data=!3m1!4b1"
                    )
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Pinning the intent to one component skips the chooser; startActivity then
                    // throws ActivityNotFoundException when that component is absent.
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    // Ignored when the Maps app cannot be opened.
                }
            }
            // Order differs from the default branch: here the ad-loading flag is cleared before
            // the callback runs, while there the callback runs first and the flag is cleared
            // after.
            3 -> {
                (first as MapLocationGuideViewModel).showAdLoading.value = false
                (second as () -> Any?).invoke()
            }
            else -> {
                (first as () -> Any?).invoke()
                (second as MutableState<Boolean>).value = false
            }
        }
        return Unit
    }
}
