/*
 * Wraps one of two click behaviours behind a single invoke, chosen by the constructor used. The
 * map variant recentres the camera on the known start location at the current zoom, or may request
 * location permissions when no start location is known. The list variant opens the add-friend page
 * through MainViewModel, but only once the fragment is attached to an activity.
 */
package com.brivono.finder.torres.distance

import android.Manifest
import android.app.Activity
import android.content.Context
import app.analytics.EventTracker
import app.util2.LocationUtils
import app.util2.PreferenceStore
import com.google.maps.android.compose.CameraPositionState
import com.brivono.finder.torres.main.MainBackOrAddFriendAction
import com.brivono.finder.torres.main.MainViewModel
import com.brivono.finder.torres.main.TrackListFragment
import com.brivono.finder.torres.manager.LocationInfo
import com.brivono.finder.torres.simplify.prefixPageName

class DistanceAction : () -> Unit {
    private val action: () -> Unit

    constructor(viewModel: MapDistanceViewModel, context: Context, state: CameraPositionState) {
        action = action@{
            // Reading the camera position can throw; in that case the whole action returns and
            // does nothing.
            val zoom = try {
                state.position.zoom
            } catch (e: Exception) {
                return@action
            }
            // The also call returns its non-null receiver, so the run branch below executes only
            // when startLocation is null; the copy keeps name, lon, lat and time.
            viewModel.startLocation.value
                ?.let { LocationInfo(it.name, it.lon, it.lat, it.time) }
                ?.also {
                    viewModel.cameraUpdate.value =
                        MapDistanceViewModel.LocationWithZoom(it, zoom)
                }
                ?: run {
                    // Permissions are requested only when location services are off and the
                    // context is an Activity, with request code 1; the preference flag is stored
                    // right after the request.
                    if (LocationUtils.isLocationServiceEnabled(context) || context !is Activity)
                        return@run
                    context.requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 1
                    )
                    PreferenceStore.putBoolean2("key_has_required_permission", true)
                }
        }
    }

    constructor(fragment: TrackListFragment, mainViewModel: MainViewModel, context: Context) {
        action = {
            EventTracker.clearKey(null, "event_home_add_friend_click")
            fragment.activity?.let { activity ->
                mainViewModel.openPageIfAllowed(
                    fragment,
                    activity.prefixPageName("home_add_new_friend_page_standalone"),
                    MainBackOrAddFriendAction(
                        context,
                        0
                    )
                )
            }
        }
    }

    override operator fun invoke() = action()
}
