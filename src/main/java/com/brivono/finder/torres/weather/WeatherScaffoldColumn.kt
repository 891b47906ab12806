package com.brivono.finder.torres.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class WeatherScaffoldColumn(val instance: ColumnScopeInstance, val fragment: MainWeatherFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // weight exists only in ColumnScope, hence the instance; the column takes the height left
        // after fixed siblings.
        val modifier = with(this.instance) { Modifier.fillMaxWidth().weight(1.0f) }


        // Scroll goes after weight so the weighted, bounded height becomes the viewport; scrolling
        // starts at the top.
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
            // Call order is the top-to-bottom display order, with 16dp between each section.
            this@WeatherScaffoldColumn.fragment.weatherHeader(composer, 0)
            this@WeatherScaffoldColumn.fragment.weatherCard1(composer, 0)
            this@WeatherScaffoldColumn.fragment.hourItem(composer, 0)
            this@WeatherScaffoldColumn.fragment.airQualityItem(composer, 0)
            this@WeatherScaffoldColumn.fragment.visibilityAndPressItem(composer, 0)
            // Even with no size this Spacer is a child, so spacedBy adds a 16dp gap after the last
            // section.
            Spacer(
                Modifier
            )
        }

    }
}
