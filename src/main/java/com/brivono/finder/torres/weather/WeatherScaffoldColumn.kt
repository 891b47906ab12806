/*
 * Builds the scrolling body of the weather screen: a column weighted inside its parent column that
 * stacks the fragment's sections in a fixed order.
 */
package com.brivono.finder.torres.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class WeatherScaffoldColumn(val instance: ColumnScope, val fragment: MainWeatherFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // weight exists only in ColumnScope, which is why the scope is captured; weight 1 gives
        // this column the height the parent has left.
        val modifier = with(this.instance) { Modifier.fillMaxWidth().weight(1.0f) }


        // Scrolling is applied after weight, so content taller than that height scrolls; the
        // remembered state starts at the top.
        val modifier2 = modifier.verticalScroll(
            rememberScrollState(
                0
            )
        )

        Column(
            modifier = modifier2,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            this@WeatherScaffoldColumn.fragment.WeatherHeader()
            this@WeatherScaffoldColumn.fragment.WeatherCard1()
            this@WeatherScaffoldColumn.fragment.HourItem()
            this@WeatherScaffoldColumn.fragment.AirQualityItem()
            this@WeatherScaffoldColumn.fragment.VisibilityAndPressItem()
            // spacedBy also puts 16dp before this empty spacer, which leaves a gap below the last
            // section.
            Spacer(
                Modifier
            )
        }

    }
}
