/*
 * Lazily creates the shared LocationManager with double-checked locking, then collects its
 * non-null locations into a WeatherStateCollector, so the weather follows each new location.
 */
package com.brivono.finder.torres.main

import android.content.Context
import com.brivono.finder.torres.manager.LocationManager
import kotlinx.coroutines.flow.filterNotNull

suspend fun MainViewModel.initWeather(context: Context) {
    if (LocationManager.instance == null) {
        synchronized(LocationManager::class.java) {
            if (LocationManager.instance == null) {
                LocationManager.instance = LocationManager()
            }
        }
    }
    LocationManager.instance!!.locationFlow.filterNotNull().collect(WeatherStateCollector(this, context))
}
