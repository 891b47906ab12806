/*
 * One air quality entry: display text, a color id and a title string resource.
 */
package weather.model

import androidx.annotation.StringRes

data class AqiItem(
    val value: String,
    val colorResId: Int,
    @StringRes val titleResId: Int,
)
