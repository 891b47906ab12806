/*
 * Fills a lazy row with one item per hourly entry. Each item is drawn by a fresh HourlyItemContent
 * that shares the row's width, location, context, sunrise and unit settings.
 */
package com.brivono.finder.torres.weather

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.brivono.finder.torres.alert.QrResultOrForecastLambda
import com.brivono.finder.torres.alert.ParentTopConstraint
import nano.Weather.Sunrise
import nano.Weather.WeaHourly

class WeatherRowItems(val minWidth: Float, val locationId: Long, val context: Context, val hours: MutableList<WeaHourly>, val sunrise: Sunrise?, val fahrenheit: Boolean) : (LazyListScope) -> Unit {
    override fun invoke(receiver: LazyListScope) {
        // The count is hours.size, so each index passed to HourlyItemContent falls inside the list
        // as built.
        receiver.items(hours.size, QrResultOrForecastLambda(hours, 2), ParentTopConstraint(3)) { HourlyItemContent(minWidth, locationId, context, hours, sunrise, fahrenheit)(this, it) }
    }
}
