/*
 * Fetches weather for the last known location's longitude and latitude; only when the response
 * carries a result does it save that result and start the location service.
 */
package com.brivono.finder.torres.weather

import android.content.Context

import com.brivono.finder.torres.api.weather.WeatherRepo
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.notification.startLocationService

class CurrentWeatherUpdater {

    suspend fun updateCurrentWeather(context: Context) {
        // Without a last known location, no request is made at all.
        val info = LocationManager.getInstance().lastInfo ?: return
        val responseWrapper = WeatherRepo.loadWeatherResponse(info.lon, info.lat)
        val data = responseWrapper.result
        if (data != null) {
            LocWeatherUtil.saveWeatherResponse(data, context)
            startLocationService(true)
        }
    }
}
