package com.brivono.finder.torres.api.weather

import androidx.compose.runtime.internal.StabilityInferred
import com.brivono.finder.torres.App

@StabilityInferred(parameters = 0)
object ApiConfig {
    /**
     * The backend's base URL. A change must come before WeatherRepo's first request, because its
     * lazily built service reads this value only once.
     */
    var baseUrl: String = App.baseUrl()
}
