/*
 * A lifecycle observer that asks the view model to refresh the location, with the stored context
 * and false, each time the owner resumes.
 */
package com.brivono.finder.torres.weather

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class WeatherScaffoldObserver(
    private val viewModel: WeatherViewModel,
    private val context: Context  // Store context
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewModel.refreshLocation(context, false)
    }
}
