/*
 * A content lambda whose only job is to render the fragment's WeatherScaffold composable.
 */
package com.brivono.finder.torres.weather

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class WeatherViewCreatedContent(val fragment: MainWeatherFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        fragment.WeatherScaffold()
    }
}
