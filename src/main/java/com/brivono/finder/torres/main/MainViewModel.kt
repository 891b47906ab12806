/*
 * Keeps Compose snapshot state for the main tracking screen: the tracked users, the user's own
 * position and several UI flags, so composables that read them recompose when they change.
 * addTestTracks fills the list through createTestUser and sets myPosition. The companion check
 * decides whether a background location prompt is needed. openPageIfAllowed either runs a
 * navigation lambda directly or shows a splash ad first, raising isNavigating.
 */
package com.brivono.finder.torres.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.App
import com.brivono.finder.torres.manager.LocationInfo
import app.ads2.AdLoader2
import app.ads2.AdManager
import app.util2.PreferenceStore
import kotlin.random.Random
import tracking.nano.Track

open class MainViewModel : ViewModel() {
    val weatherRepository = com.brivono.finder.torres.weather.CurrentWeatherUpdater()

    init {
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
    }

    // Builds a fake tracked user with a fixed location for test data
    fun createTestUser(): Track.TrackUserInfo {
        val trackUserInfo = Track.TrackUserInfo()
        // The number comes from the current list size. On an empty list, addTestTracks yields
        // test_1 through test_4, because each user is added before the next one is built.
        trackUserInfo.nickName = "test_${trackUsers.size + 1}"
        // The coin flip only chooses between state pair 1/1 and 2/2. The location set is the same
        // in both branches.
        if (Random.nextBoolean()) {
            trackUserInfo.trackState = 1
            trackUserInfo.trackingAllowedState = 1

            trackUserInfo.location = Track.Location()
            trackUserInfo.location.latitude = 39.90642397256967
            trackUserInfo.location.longitude = 116.5143902865978
        } else {
            trackUserInfo.trackState = 2
            trackUserInfo.trackingAllowedState = 2

            trackUserInfo.location = Track.Location()
            trackUserInfo.location.latitude = 39.90642397256967
            trackUserInfo.location.longitude = 116.5143902865978
        }
        return trackUserInfo
    }

    fun addTestTracks() {
        trackUsers.apply {
            add(createTestUser())
            add(createTestUser())
            add(createTestUser())
            add(createTestUser())
        }

        myPosition.value = LocationInfo("me", 116.5143902865978, 39.90642397256967)
    }

    val trackUsers: SnapshotStateList<Track.TrackUserInfo> = mutableStateListOf<Track.TrackUserInfo>()

    val myPosition: MutableState<LocationInfo?> = mutableStateOf<LocationInfo?>(null)

    val showBackgroundPermission = mutableStateOf(false)

    @JvmField val isNavigating = mutableStateOf(false)

    val isTracking: MutableState<Boolean> = mutableStateOf(false)

    val isLoading = mutableStateOf(false)

    val isRefreshing = mutableStateOf(false)

    val showGuide = mutableStateOf(false)

    val showSheet = mutableStateOf(false)

    // Set by the Settings button of the Track tab; the activity then switches to the settings tab.
    val showSetting = mutableStateOf(false)

    val mapPadding = mutableStateOf(50.dp)

    companion object {
        // Returns true only when the stored flag is unset, the device runs API 29 or later, and
        // ACCESS_BACKGROUND_LOCATION is not granted. Earlier versions always return false.
        fun needsBackgroundPermission(): Boolean {
            val preferences = PreferenceStore.getPreferences()
            return if (preferences.getBoolean("key_has_required_background_permission", false)) {
                false
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(
                    App.AppHelper.getInstance(),
                    android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED
            } else {
                false
            }
        }
    }

    fun openPageIfAllowed(
        fragment: Fragment,
        pageName: String,
        lambdaActivity: () -> Unit
    ) {
        // Returns without running the ad or the lambda if the fragment is detached or its activity
        // is no longer alive.
        val activity = fragment.activity ?: return
        if (!SystemInfo.isActivityAlive(activity)) {
            return
        }
        // When no ad is allowed for this page, the lambda runs at once and isNavigating stays
        // unchanged.
        if (!AdLoader2.isAdAllowed(pageName)) {
            lambdaActivity.invoke()
            return
        }
        // Raised before the ad is shown. The completion callback is built from this view model,
        // the fragment and the lambda.
        isNavigating.value = true
        AdManager.getInstance().showSplashAd(activity, pageName, null, MainDistanceAction(this, fragment, lambdaActivity) as () -> Unit)
    }
}
