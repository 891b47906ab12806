/*
 * Pairs two string resource ids: a description and a title.
 */
package weather.model

import androidx.annotation.StringRes

data class WeatherAqiEntity(
    @StringRes val desResId: Int,
    @StringRes val titleResId: Int,
)
