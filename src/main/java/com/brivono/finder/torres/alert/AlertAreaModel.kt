/*
 * Backs the alert-area editing screen with Compose state for the area being edited, the map
 * camera, nearby saved circles and place search. User actions become Room writes, geofence
 * registration and one-shot events on `actionEvents` and `adEvents`, which the screen collects.
 * `cameraPositionState` and `locationPermissionRepository` are assigned from outside, and the
 * methods that use them do nothing while they are null. Search results flow from the repository's
 * predictions into its selected place, which then moves `areaState`.
 */
package com.brivono.finder.torres.alert

import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withResumed
import com.google.android.gms.maps.model.LatLng
import com.brivono.finder.torres.locus.MapLocusViewModel
import com.google.maps.android.compose.CameraPositionState
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.geofence.registerGeofence
import com.brivono.finder.torres.alert.geofence.removeGeofencing
import com.brivono.finder.torres.alert.repository.CityLocations
import com.brivono.finder.torres.alert.repository.LocationPermissionRepository
import com.brivono.finder.torres.alert.repository.LocationRepository
import com.brivono.finder.torres.alert.repository.PlaceSearchRepository
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.database.AreaTypeConverter
import com.brivono.finder.torres.database.DatabaseManager
import com.brivono.finder.torres.guide.LocaleSettings
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.UUID

class AlertAreaModel: ViewModel() {

    val searchText: MutableState<String> = mutableStateOf("")
    val areaState: MutableState<AlertArea> = mutableStateOf(AlertArea())
    val isAlertEnabled: MutableState<Boolean> = mutableStateOf(true)
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val needBackgroundPermission: MutableState<Boolean> = mutableStateOf(false)
    val isAreaVisible: MutableState<Boolean> = mutableStateOf(true)
    val isDialogVisible: MutableState<Boolean> = mutableStateOf(false)
    val isSearching: MutableState<Boolean> = mutableStateOf(false)
    val isInsideArea: MutableState<Boolean> = mutableStateOf(false)
    val isSaving: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Receives true after each saved area. Without buffer or replay, an emit while nothing
     * collects is dropped.
     */
    val adEvents = MutableSharedFlow<Boolean>()

    val areaType: MutableState<AreaTypeConverter.AreaType> = mutableStateOf(AreaTypeConverter.AreaType.HOME)
    /**
     * Stays null until the screen assigns it, so `checkCurrentLocationInside` and `createArea` are
     * no-ops before then.
     */
    var cameraPositionState: CameraPositionState? = null
    var locationPermissionRepository: LocationPermissionRepository? = null
    val mapZoom = mutableFloatStateOf(0f)
    /**
     * Pixel centre of the map view, compared against projected circle centres. Only read here, so
     * the caller must fill it.
     */
    val screenCenter = Point()
    val actionEvents = MutableSharedFlow<AlertAction>()
    val placesRepository = PlaceSearchRepository()
    private val localeRepository = CityLocations()
    private val locationRepository = LocationRepository()
    /**
     * Title given to `areaState` when a searched place is selected.
     */
    var areaName: String = ""
    /**
     * Plain field, not Compose state, so changing it does not trigger recomposition.
     */
    var isPlacesLoading = false
    /**
     * `radius` and `areaSize` act as circle diameters in dp: they are halved before being scaled
     * to pixels.
     */
    val minRadius = 120f
    var maxRadius = 320f
    var radius = minRadius
    val zoomLevel = mutableFloatStateOf(0f)
    val isLoadingMap = mutableStateOf(false)
    /**
     * Saved areas drawn on the map, excluding the one being edited.
     */
    val areaCircles = mutableStateListOf<AlertArea>()
    // Flipped each time the tip's close icon starts the alert.
    val animState = mutableStateOf(false)

    /**
     * Installed under the standard handler key, so failures in the IO launches below are printed
     * and swallowed instead of crashing.
     */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)

    // Factor that turns the dp radius of the circle into screen pixels
    val radiusScale by lazy {
        Resources.getSystem().displayMetrics.density
    }

    /**
     * Flags whether the centre circle overlaps any saved circle. The first hit sets true and
     * returns from the whole function. An empty list leaves the previous value untouched.
     */
    fun checkCurrentLocationInside() {
        areaCircles.toList().forEach { circle ->
            cameraPositionState?.let {
                val circlePosition = circle.latLng

                val circleCenterPoint: Point? =
                    it.projection?.toScreenLocation(circlePosition)

                if (circleCenterPoint != null) {
                    val deltaX = circleCenterPoint.x - screenCenter.x
                    val deltaY = circleCenterPoint.y - screenCenter.y
                    val distance = sqrt(deltaX.toDouble() * deltaX + deltaY.toDouble() * deltaY)
                    // Half of the sum of two diameters is the sum of the two radii, so a hit means
                    // the circles touch or overlap. Example: radius 120, areaSize 200, density
                    // 2.75 gives 160 dp, which is 440 px.
                    val baseRadius = (radius + circle.areaSize) / 2
                    val zoomRadius = radiusScale * baseRadius

                    if (distance <= zoomRadius) {
                        isInsideArea.value = true
                        return
                    }
                }
            }

            // Runs after each circle that misses, or when the projection is unavailable. The final
            // value therefore reflects only the last circle checked.
            isInsideArea.value = false
        }
    }

    /**
     * The first coroutine reloads the location into `areaState` on every granted emission. The
     * second waits until the activity is resumed before asking, since `withResumed` suspends until
     * the lifecycle reaches RESUMED.
     */
    fun checkLocationPermission(activity: FragmentActivity) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            locationPermissionRepository?.permissionGranted?.collectLatest { success ->
                if (success) {
                    locationRepository.loadLatLngCollect(viewModelScope, areaState, areaName)
                }
            }
        }
        viewModelScope.launch {
            activity.lifecycle.withResumed {
                locationPermissionRepository?.requestLocationPermission()
            }
        }
    }

    /**
     * Resets the title to the localized default and the position to a location chosen by the app
     * language.
     */
    fun setDefaultAreaName(activity: FragmentActivity) {
        val defaultName = activity.getString(R.string.tab_title_name_alert)
        val language = LocaleSettings.language
        val latLng = localeRepository.getLocationByLanguage(language)
        areaState.value = areaState.value.copy(
            title = defaultName,
            latLng = latLng,
            lat = latLng.latitude,
            lng = latLng.longitude
        )
    }

    /**
     * Saving stops with a tip on an empty title. On Android 10 and later it also stops when
     * background location is not granted, raising the flag so the screen can ask for it.
     */
    fun createArea() {
        val area = areaState.value
        if (area.title.isEmpty()) {
            sendAction(AlertAction.TIPS(R.string.tipContent002))
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    App.AppHelper.getInstance(),
                    "android.permission.ACCESS_BACKGROUND_LOCATION"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                needBackgroundPermission.value = true
                return
            }
        }

        cameraPositionState?.let { state ->
            // Measure the on-screen circle radius in meters on the map
            val radiusPx = (radius / 2 * radiusScale).roundToInt()
            // Without a projection both points fall back to 0,0, which yields a radius of 0.
            val centerPoint = state.projection?.fromScreenLocation(Point(0, 0))
                ?: LatLng(0.0, 0.0)
            val radiusPoint = state.projection?.fromScreenLocation(
                Point(0, radiusPx)
            ) ?: LatLng(0.0, 0.0)
            val radiusValue = MapLocusViewModel.DistanceUtils.haversineDistance(
                centerPoint.latitude, centerPoint.longitude, radiusPoint.latitude, radiusPoint.longitude
            ).toInt().toDouble()
            val newState = area.copy(
                radius = radiusValue
            )

            // The stored centre is the camera target, not a projected screen point.
            val cameraPosition = cameraPositionState!!.position
            newState.areaSize = this.radius
            newState.lat = cameraPosition.target.latitude
            newState.lng = cameraPosition.target.longitude
            newState.latLng = LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude)
            viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                // A random UUID keeps geofence keys distinct for areas with the same title.
                newState.geofenKey = "${newState.title}#${UUID.randomUUID()}"
                DatabaseManager.instance.areaDao().insert(newState)
                // Enabled shows one tip. Disabled shows another and first removes geofencing for
                // the pre-save `area`. Both branches register a geofence only when `whenMe` is
                // set.
                if (isAlertEnabled.value) {
                    sendAction(AlertAction.TIPS(R.string.tipContent004))
                    if (newState.whenMe) {
                        App.AppHelper.getInstance().registerGeofence(newState)
                    }
                } else {
                    sendAction(AlertAction.TIPS(R.string.tipContent001))
                    App.AppHelper.getInstance().removeGeofencing(area)
                    if (newState.whenMe) {
                        App.AppHelper.getInstance().registerGeofence(newState)
                    }
                }

                // Emitted in a separate coroutine on the scope's default dispatcher rather than on
                // IO.
                viewModelScope.launch {
                    adEvents.emit(true)
                }
            }
        }
    }

    // The page's controls: start (save) the alert, the bottom button, the search box's search and
    // the delete dialog's confirm, each through the action the activity handles.
    fun startWith() = createArea()

    fun clickBottomBtnForResult() = sendAction(AlertAction.RetryAction)

    fun submitAddress(text: String) = sendAction(AlertAction.SEARCH(text))

    fun remove() = sendAction(AlertAction.CancelAction)

    /**
     * Marks search as loading. The collectors in `placesCollect` clear the flag.
     */
    fun search(key: String) {
        isPlacesLoading = true
        placesRepository.search(key)
    }

    /**
     * Launches the emit so callers need not suspend.
     */
    fun sendAction(action: AlertAction) {
        viewModelScope.launch {
            actionEvents.emit(action)
        }
    }

    /**
     * Releases the places repository along with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        placesRepository.onCleared()
    }

    /**
     * Removes the current area's row by id and then its geofence. Failures are only logged.
     */
    fun delete() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val area = areaState.value
            DatabaseManager.instance.areaDao().deleteById(area.areaId)
            App.AppHelper.getInstance().removeGeofencing(area)
        }
    }

    /**
     * Rebuilds each `latLng` from the stored lat and lng, then drops the edited area when one is
     * given. The result is appended without clearing, so each call adds the areas again.
     */
    fun loadAllExistAreaCircle(areaInfo: AlertArea?) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val allAreas = DatabaseManager.instance.areaDao().all
            allAreas.forEach {
                it.latLng = LatLng(it.lat, it.lng)
            }
            val filteredAreas = allAreas.filter { areaInfo == null || it.areaId != areaInfo.areaId }
            if (allAreas.isNotEmpty()) {
                areaCircles.addAll(filteredAreas)
            }
        }
    }

    /**
     * Starts three collectors and should be called once, since each call adds another set. Empty
     * predictions end loading. Otherwise the predictions are passed back to `search`.
     */
    fun placesCollect() {
        viewModelScope.launch {
            placesRepository.predictions.collectLatest { predictions ->
                if (predictions.isEmpty()) {
                    isPlacesLoading = false
                } else {
                    placesRepository.search(predictions)
                }
            }
        }

        viewModelScope.launch {
            // A selected place with coordinates moves the area there and renames it to `areaName`.
            // Loading ends either way.
            placesRepository.selectedPlace.collectLatest { place ->
                place?.latLng?.let {
                    areaState.value = areaState.value.copy(
                        title = areaName,
                        latLng = it,
                        lat = it.latitude,
                        lng = it.longitude
                    )
                }
                isPlacesLoading = false
            }
        }

        viewModelScope.launch {
            // Any error message ends loading. The message itself is not shown.
            placesRepository.errorMessage.collectLatest {
                isPlacesLoading = false
            }
        }
    }

    /**
     * Prints the exception and otherwise ignores it.
     */
    class CoroutineErrorHandler(key: CoroutineContext.Key<*>)
        : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("PoliceAreaModel-->CoroutineExceptionHandler got $exception")
        }
    }

    /**
     * One-shot events for the activity. `TIPS` carries a string resource id and `SEARCH` carries
     * the typed query.
     */
    sealed class AlertAction {
        object DismissAction : AlertAction()
        object ConfirmAction : AlertAction()
        object CancelAction : AlertAction()
        object RefreshAction : AlertAction()
        object RetryAction : AlertAction()
        object CloseAction : AlertAction()
        data class TIPS(val tipContent: Int) : AlertAction()
        data class SEARCH(val searchKey: String) : AlertAction()
    }
}
