/*
 * Holds the traffic map screen's state: the camera target in mapState, the query text and a shared
 * flow of UI actions. On creation it starts two coroutines. One looks up an IP-based location when
 * no device location is known yet. The other follows the location manager's flow and moves the
 * camera to each new fix. The exception handler prints uncaught failures from both.
 */
package com.brivono.finder.torres.traffic

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.brivono.finder.torres.alert.repository.LocationPermissionRepository
import com.brivono.finder.torres.alert.repository.LocationRepository
import com.brivono.finder.torres.manager.LocationInfo
import com.brivono.finder.torres.manager.LocationManager
import api.subway.ApiHolder
import subway.nano.SubwayProto
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class TrafficFlowViewModel : ViewModel() {
  sealed class Action {
    object ClickAction : Action()
    object ResetAction : Action()
    object DismissAction : Action()
  }

  /**
   * Has no replay, so an action emitted while nothing collects is lost.
   */
  val actions = MutableSharedFlow<Action>()
  val mapState = mutableStateOf(TrafficLocation())
  val queryText = mutableStateOf("")
  val repository = TrafficRepository(this)

  fun zoomIn() = sendAction(Action.DismissAction)

  fun zoomOut() = sendAction(Action.ResetAction)

  /**
   * Launches on viewModelScope, so callers need not suspend, and clearing the view model cancels a
   * pending emit.
   */
  fun sendAction(action: Action) {
    viewModelScope.launch {
      actions.emit(action)
    }
  }

  lateinit var permissionRepository: LocationPermissionRepository

  private val locationRepository = LocationRepository()

  val losAngelesLocation = LatLng(34.0392371, -118.2487366)

  val tokyoLocation = LatLng(35.6674826, 139.7042613)

  val seoulLocation = LatLng(37.5120714, 127.0255406)

  /**
   * Built with CoroutineExceptionHandler's key, so launch treats it as the exception handler for
   * both coroutines.
   */
  private val exceptionHandler = ExceptionHandlerImpl(CoroutineExceptionHandler)

  init {
    viewModelScope.launch(exceptionHandler) { loadServer() }
    viewModelScope.launch(exceptionHandler) { locationObserver() }
  }

  override fun onCleared() {
    super.onCleared()
  }

  private suspend fun loadServer() {
    try {
      // The IP based lookup is only needed while no device location is known
      if (LocationManager.getInstance().lastInfo != null) {
        return
      }
      val response = ApiHolder.api.fetchIpLocation(SubwayProto.LocationRequest())
      withContext(Dispatchers.Main) {
        if (response.a()) {
          response.b?.let {
            // Replaces the whole state, so fields other than latLng and zoom return to their
            // TrafficLocation defaults.
            mapState.value = TrafficLocation(latLng = LatLng(it.lat, it.lon), zoom = 10f)
          }
        }
      }
    } catch (e: Exception) {
    }
  }

  private class LocationFlowCollector(
    private val viewModel: TrafficFlowViewModel
  ) : FlowCollector<LocationInfo?> {
    /**
     * Null values are ignored, which leaves the last camera state in place.
     */
    override suspend fun emit(value: LocationInfo?) {
      if (value != null) {
        // copy keeps the other fields and sets moveCamera. A zoom of 17 + 1.923374, about 18.92,
        // is much closer than the zoom of 10 used for the IP result.
        viewModel.mapState.value = viewModel.mapState.value.copy(
          moveCamera = true, latLng = LatLng(value.lat, value.lon), zoom = (17 + 1.923374f)
        )
      }
    }
  }

  private suspend fun locationObserver() {
    val flow = com.brivono.finder.torres.manager.LocationManager.getInstance().locationFlow
    val collector = LocationFlowCollector(this)
    // Suspends until the flow completes or viewModelScope is cancelled.
    flow.collect(collector)
  }

  class ExceptionHandlerImpl(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      println("TrafficFlowViewModel-->CoroutineExceptionHandler got $exception")
    }
  }
}
