/*
 * Refreshes the current weather through the view model's weather repository.
 */
package com.brivono.finder.torres.main

import android.content.Context

suspend fun MainViewModel.updateWeather(context: Context) {
    weatherRepository.updateCurrentWeather(context)
}
