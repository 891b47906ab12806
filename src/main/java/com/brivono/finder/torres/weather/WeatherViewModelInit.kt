/*
 * In the view model's scope, collects the shared LocationManager's locations into a
 * LocationCollector for this view model and context, creating the manager first if none exists.
 */
package com.brivono.finder.torres.weather

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivono.finder.torres.manager.LocationManager
import kotlinx.coroutines.launch

fun WeatherViewModel.init(context: Context) {
        viewModelScope.launch {
            if (LocationManager.getInstance() == null) {
                // Checked again under the class lock, so callers racing past the first check
                // create only one manager between them.
                synchronized(LocationManager::class.java) {
                    if (LocationManager.getInstance() == null) {
                        LocationManager.instance = LocationManager()
                    }
                }
            }

            val locationFlow = LocationManager.getInstance()!!.locationFlow
            locationFlow.collect(LocationCollector(this@init, context))
        }
}
