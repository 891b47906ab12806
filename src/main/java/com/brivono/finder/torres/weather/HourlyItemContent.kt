/*
 * Renders one cell of the hourly forecast row: an hour label, a weather icon and a temperature for
 * the entry at the given index. WeatherRowItems invokes it once per index. It turns dataTime into
 * a 12-hour label, asks WeatherMappings for an icon, and picks Celsius or Fahrenheit from the
 * fahrenheit flag and the stored unit setting.
 */
package com.brivono.finder.torres.weather

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivono.finder.torres.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import nano.Weather.Sunrise
import nano.Weather.WeaHourly
import app.ui.theme.AppColors

class HourlyItemContent(val minWidth: Float, val locationId: Long, val context: Context, val hourly: MutableList<WeaHourly>, val sunrise: Sunrise?, val fahrenheit: Boolean) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // minWidth is read as dp, so each cell is at least that wide and fills the row's height,
        // with its three children centred.
        Column(
            modifier = Modifier.sizeIn(minWidth = minWidth.dp).fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val item = hourly[index]
            val hour = try {
                // getHours reads the parsed date in the default time zone; any exception from
                // parsing lands in the catch and yields -1.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(item.dataTime)!!.hours
            } catch (e: Exception) {
                -1
            }

            // Falls back to the raw timestamp when it cannot be parsed
            val time = if (hour == -1) item.dataTime else {
                // For example, hour 15 gives pm and 15 % 12 = 3, so the label reads 3pm; hour 0
                // reads 12am.
                val ampm = if (hour >= 12) {
                    "pm"
                } else {
                    "am"
                }
                // Midnight and noon both read 12 on a 12-hour clock
                val displayHour = if (hour % 12 == 0) 12 else hour % 12
                "$displayHour$ampm"
            }
            // The icon code comes from the item's weather code, the sunrise data and dataTime,
            // with locationId passed as gmtOffset.
            val weatherIcon = WeatherMappings.getWeatherIcon(
                WeatherMappings.getWeatherIconCode(
                    item.code,
                    sunrise,
                    gmtOffset = locationId,
                    timeText = item.dataTime
                )
            )

            // tempFc is treated as Celsius, so 20 becomes 20 * 1.8 + 32 = 68°F. The fahrenheit
            // flag overrides the stored setting. Without the flag, setting 1 shows tempFc as is in
            // the Celsius format, and any other value converts to Fahrenheit.
            val temperature = if (fahrenheit) {
                context.getString(R.string.temperature_f_format, (item.tempFc * 1.8 + 32).roundToInt().toString())
            } else {
                if (LocWeatherUtil.getTemperatureUnit(context) == 1) {
                    context.getString(R.string.temperature_c_format, item.tempFc.toString())
                } else context.getString(
                    R.string.temperature_f_format,
                    (item.tempFc * 1.8 + 32).roundToInt().toString()
                )
            }
            val color = AppColors.Black80
            Text(time, style = TextStyle(color = color))
            Image(
                painterResource(weatherIcon.icResId),
                contentDescription = null,
                modifier = Modifier.size(28.dp)
            )
            Text(
                temperature,
                style = TextStyle(color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            )
        }
    }
}
