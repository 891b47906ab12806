/*
 * Receives location updates from a flow. For each non-null update, it looks up the address and
 * loads the weather in parallel on a background coroutine in the view model's scope. It then
 * publishes the city name, the weather data and the final UI state on the main thread. The address
 * bytes are saved and the location service is started only after a weather response arrives.
 */
package com.brivono.finder.torres.weather

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.protobuf.nano.MessageNano
import com.brivono.finder.torres.api.weather.WeatherRepo
import com.brivono.finder.torres.manager.LocationInfo
import com.brivono.finder.torres.notification.startLocationService
import com.brivono.finder.torres.ui.state.UiState
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.Weather

//getLocationFlow
class LocationCollector(
    private val viewModel: WeatherViewModel,
    private val context: Context
) : kotlinx.coroutines.flow.FlowCollector<LocationInfo?> {
    /**
     * A null location does nothing. For any other location the work is launched rather than
     * awaited, so emit returns at once and the collector is not held up.
     */
    override suspend fun emit(value: LocationInfo?) {
        val contextWeakReference = WeakReference(context)
        if (value != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    // Loading is shown only when no earlier weather is on screen, so a refresh
                    // keeps the old data visible.
                    if (viewModel.weatherData.value == null)
                        viewModel.uiState.value = UiState.LOADING
                }
                // Both requests start before either is awaited, so they run at the same time. The
                // address call takes lon before lat.
                val gcityDeferred =
                    async { WeatherRepo.latLonToAddress(value.lon, value.lat, context.applicationContext) }
                val weatherResponseDeferred =
                    async {
                        WeatherRepo.loadWeatherResponse(
                            value.lon,
                            value.lat
                        ).result
                    }
                val gcity = gcityDeferred.await().result
                val cityName = WeatherViewModel.getDisplayLocation(
                    gcity
                )
                // The city name is published before waiting for the weather, so it can appear
                // first.
                withContext(Dispatchers.Main) {
                    viewModel.cityName.value = cityName
                }
                val weatherResponse = weatherResponseDeferred.await()
                withContext(Dispatchers.Main) {
                    // If the context has already been collected, everything below is skipped,
                    // including the final state update.
                    val context = contextWeakReference.get() ?: return@withContext
                    if (weatherResponse != null) {
                        val wrapper =
                            LocWeatherUtil.toWeatherWrapper(
                                weatherResponse,
                                context
                            )
                        viewModel.weatherData.value = wrapper
                        LocWeatherUtil.saveWeatherResponse(
                            weatherResponse,
                            context
                        )

                        // When the address lookup returned nothing, an empty message is written
                        // instead, so the stored location_info is still replaced.
                        val weatherByteArray = gcity?.let {
                            MessageNano.toByteArray(it)
                        } ?: MessageNano.toByteArray(Weather.GoogleQueryCityResponse())
                        LocWeatherUtil.getSettingsStore(context).PreferenceEditor().apply {
                            put("location_info", weatherByteArray)
                            save()
                        }

                        startLocationService(true)
                    }
                    viewModel.updateDateText()
                    withContext(Dispatchers.Main) {
                        // A failed weather load shows the server error only when no earlier data
                        // exists. Otherwise the previous data stays and the state becomes success.
                        if (viewModel.weatherData.value == null) {
                            viewModel.uiState.value = UiState.SERVER_ERROR
                        } else {
                            viewModel.uiState.value = UiState.SUCCESS
                        }
                    }
                }
            }
        }
    }
}
