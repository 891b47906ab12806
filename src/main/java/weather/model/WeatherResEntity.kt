/*
 * Pairs an icon drawable id with a string resource id.
 */
package weather.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WeatherResEntity(
    @DrawableRes val icResId: Int,
    @StringRes val weatherCodeResId: Int,
)
