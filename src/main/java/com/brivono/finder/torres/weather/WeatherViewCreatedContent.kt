package com.brivono.finder.torres.weather

import androidx.compose.runtime.Composer

class WeatherViewCreatedContent(val fragment: MainWeatherFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // All screen content comes from the fragment's scaffold.
        fragment.weatherScaffold(composer, 0)
    }
}
