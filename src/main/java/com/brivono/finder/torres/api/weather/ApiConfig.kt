package com.brivono.finder.torres.api.weather

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object ApiConfig {
    /**
     * Set before WeatherRepo's first request, because its lazily built service reads this value
     * only once.
     */
    var baseUrl: String = ""
}
