/*
 * For each location, stores it in myPosition and launches a weather refresh on the IO dispatcher
 * in viewModelScope, so emit returns without waiting for the refresh and refreshes may overlap.
 */
package com.brivono.finder.torres.main

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.brivono.finder.torres.manager.LocationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WeatherStateCollector(
    private val vm: MainViewModel,
    private val context: Context,
) : FlowCollector<LocationInfo> {
    override suspend fun emit(value: LocationInfo) {
        vm.myPosition.value = value
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.updateWeather(context)
        }
    }
}
