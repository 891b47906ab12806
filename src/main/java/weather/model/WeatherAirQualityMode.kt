/*
 * Wraps one color resource id, marked @ColorRes for lint checks.
 */
package weather.model

import androidx.annotation.ColorRes

data class WeatherAirQualityMode(
    @ColorRes val colorResId: Int
)
