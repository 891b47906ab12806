/*
 * Computes a width for each hourly item from the box's maximum width and shows the hourly forecast
 * as a 96dp-high horizontal lazy row. The invoke operator receives the BoxWithConstraints scope,
 * derives the width, builds the row content through WeatherRowItems, and remembers that content so
 * LazyRow keeps the same lambda until an input changes.
 */
package com.brivono.finder.torres.weather

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nano.Weather.Sunrise
import nano.Weather.WeaHourly

/**
 * BoxWithConstraints content showing the hourly forecast row
 */
class HourItemLambda(
    private val hours: List<WeaHourly>,
    private val sunrise: Sunrise?,
    private val locationId: Long,
    private val fahrenheit: Boolean,
    private val context: Context
) {
    
    /**
     * Worked width: a 1080px box at density 3 is 360dp, and 360 / 6.5 ≈ 55.4dp stays as is; a
     * 1440px box at density 2 is 720dp, and 720 / 6.5 ≈ 110.8dp is capped to 60dp.
     */
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // Item width: a 6.5th of the available width, at most 60dp
        val it = Dp(minOf(with(LocalDensity.current) {
            (boxWithConstraintsScope.constraints.maxWidth / 6.5f).toDp()
        }.value, 60.0f))
        
        val boxModifier = Modifier.fillMaxWidth().height(96.dp)
        
        // Keyed on every input, including the computed width, so a new content lambda is built
        // only when one of them changes.
        val stickyHeader: (LazyListScope) -> Unit = remember(
            hours,
            it,
            sunrise,
            locationId,
            fahrenheit,
            context
        ) {
            // The row builder receives a new mutable copy of the hours and the width as a plain
            // float in dp.
            WeatherRowItems(
                minWidth = it.value,
                locationId = locationId,
                context = context,
                hours = hours.toMutableList(),
                sunrise = sunrise,
                fahrenheit = fahrenheit
            )
        }
        
        LazyRow(
            modifier = boxModifier,
            content = stickyHeader
        )
    }
}
