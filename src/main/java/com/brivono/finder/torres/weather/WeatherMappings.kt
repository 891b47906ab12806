/*
 * Builds lookup tables once in init and maps weather and air readings through them. Weather codes
 * map to icon and text resources, and pollutant readings map to coloured AQI items.
 * getWeatherIconCode turns codes 00, 01 and 03 into day or night variants from the sunrise and
 * sunset hours, and getWeatherIcon resolves a code against weatherIcons with a fallback.
 * getAqiResult finds which of a pollutant's five ranges holds the value and uses that range's
 * index into aqiColors, so the two tables must keep the same length and order.
 */
package com.brivono.finder.torres.weather

import android.annotation.SuppressLint

import androidx.annotation.StringRes

import com.brivono.finder.torres.R
import weather.model.AqiItem
import weather.model.WeatherAirQualityMode
import weather.model.WeatherAqiEntity
import weather.model.WeatherResEntity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

import nano.Weather.Sunrise

object WeatherMappings {

    /**
     * Parses timeText in getWeatherIconCode; the default locale is captured once, when the object
     * is first used.
     */
    @SuppressLint("ConstantLocale")
    val apiDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Parses the sunrise and sunset strings; only the hour field of the result is ever read.
     */
    @SuppressLint("ConstantLocale")
    val hourMinuteFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Keys are weather code strings; an alias code holds the very same entity instance as the code
     * it copies.
     */
    val weatherIcons: LinkedHashMap<String, WeatherResEntity> = LinkedHashMap()
    /**
     * Keys run from 1 to 5; this file fills the table but never reads it.
     */
    val aqiLabels: LinkedHashMap<Int, WeatherAqiEntity> = LinkedHashMap()
    /**
     * Each pollutant has five half-open ranges, and the range at position i selects aqiColors[i].
     */
    val pollutantBreakpoints: LinkedHashMap<String, List<IntRange>> = LinkedHashMap()
    val aqiColors: ArrayList<WeatherAirQualityMode> = ArrayList()

    init {
        // 初始化天气图标
        weatherIcons.clear()
        weatherIcons["00"] = WeatherResEntity(R.drawable.weather_0, R.string.T00)
        // Each alias must be written after the code it copies, otherwise the !! throws while the
        // object initializes.
        weatherIcons["0d"] = weatherIcons["00"]!!
        weatherIcons["0n"] = WeatherResEntity(R.drawable.weather_0_night, R.string.T000)
        weatherIcons["01"] = WeatherResEntity(R.drawable.weather_1, R.string.T01)
        weatherIcons["1d"] = weatherIcons["01"]!!
        // Night variant with its own drawable but the same text as the day code.
        weatherIcons["1n"] = WeatherResEntity(R.drawable.weather_1_night, R.string.T01)
        weatherIcons["02"] = WeatherResEntity(R.drawable.weather_2, R.string.T02)
        weatherIcons["03"] = WeatherResEntity(R.drawable.weather_3, R.string.T03)
        weatherIcons["3d"] = weatherIcons["03"]!!
        // Same drawable and text as 03, but a separate instance rather than an alias.
        weatherIcons["3n"] = WeatherResEntity(R.drawable.weather_3, R.string.T03)
        weatherIcons["04"] = WeatherResEntity(R.drawable.weather_4, R.string.T04)
        weatherIcons["05"] = WeatherResEntity(R.drawable.weather_5, R.string.T05)
        weatherIcons["06"] = WeatherResEntity(R.drawable.weather_6, R.string.T06)
        weatherIcons["07"] = WeatherResEntity(R.drawable.weather_3, R.string.T07)
        weatherIcons["08"] = WeatherResEntity(R.drawable.weather_8, R.string.T08)
        weatherIcons["09"] = weatherIcons["08"]!!
        weatherIcons["10"] = weatherIcons["08"]!!
        weatherIcons["11"] = WeatherResEntity(R.drawable.weather_11, R.string.T11)
        weatherIcons["12"] = weatherIcons["11"]!!
        weatherIcons["13"] = WeatherResEntity(R.drawable.weather_13, R.string.T13)
        weatherIcons["14"] = weatherIcons["13"]!!
        weatherIcons["15"] = WeatherResEntity(R.drawable.weather_15, R.string.T15)
        weatherIcons["16"] = weatherIcons["15"]!!
        weatherIcons["17"] = weatherIcons["15"]!!
        weatherIcons["18"] = WeatherResEntity(R.drawable.weather_18, R.string.T18)
        weatherIcons["19"] = WeatherResEntity(R.drawable.weather_19, R.string.T19)
        weatherIcons["20"] = WeatherResEntity(R.drawable.weather_20, R.string.T20)
        weatherIcons["21"] = WeatherResEntity(R.drawable.weather_21, R.string.T21)
        weatherIcons["22"] = weatherIcons["21"]!!
        weatherIcons["23"] = WeatherResEntity(R.drawable.weather_23, R.string.T23)
        weatherIcons["24"] = weatherIcons["23"]!!
        weatherIcons["25"] = weatherIcons["23"]!!
        weatherIcons["26"] = WeatherResEntity(R.drawable.weather_26, R.string.T26)
        weatherIcons["27"] = WeatherResEntity(R.drawable.weather_27, R.string.T27)
        weatherIcons["28"] = weatherIcons["27"]!!
        weatherIcons["29"] = WeatherResEntity(R.drawable.weather_29, R.string.T29)
        weatherIcons["30"] = WeatherResEntity(R.drawable.weather_30, R.string.T30)
        // Codes 31, 34, 35, 49, 57, 58, 301 and 302 reuse the entries of other codes rather than
        // having their own.
        weatherIcons["31"] = weatherIcons["20"]!!
        weatherIcons["32"] = WeatherResEntity(R.drawable.weather_32, R.string.T32)
        weatherIcons["33"] = WeatherResEntity(R.drawable.weather_33, R.string.T33)
        weatherIcons["34"] = weatherIcons["15"]!!
        weatherIcons["35"] = weatherIcons["18"]!!
        weatherIcons["49"] = weatherIcons["32"]!!
        weatherIcons["53"] = WeatherResEntity(R.drawable.weather_53, R.string.T53)
        weatherIcons["54"] = weatherIcons["53"]!!
        weatherIcons["55"] = WeatherResEntity(R.drawable.weather_55, R.string.T55)
        weatherIcons["56"] = weatherIcons["55"]!!
        weatherIcons["57"] = weatherIcons["18"]!!
        weatherIcons["58"] = weatherIcons["32"]!!
        weatherIcons["301"] = weatherIcons["07"]!!
        weatherIcons["302"] = weatherIcons["13"]!!

        // 初始化 AQI 标签
        aqiLabels.clear()
        aqiLabels[1] = WeatherAqiEntity(R.string.aqi01_desc, R.string.aqi01)
        aqiLabels[2] = WeatherAqiEntity(R.string.aqi02_desc, R.string.aqi02)
        aqiLabels[3] = WeatherAqiEntity(R.string.aqi03_desc, R.string.aqi03)
        aqiLabels[4] = WeatherAqiEntity(R.string.aqi04_desc, R.string.aqi04)
        aqiLabels[5] = WeatherAqiEntity(R.string.aqi05_desc, R.string.aqi05)

        // 初始化污染物断点
        pollutantBreakpoints.clear()
        pollutantBreakpoints["pm25"] =
            listOf(0 until 10, 10 until 25, 25 until 50, 50 until 100, 100 until Int.MAX_VALUE)
        pollutantBreakpoints["pm10"] =
            listOf(0 until 20, 20 until 50, 50 until 100, 100 until 200, 200 until Int.MAX_VALUE)
        pollutantBreakpoints["so2"] =
            listOf(0 until 10, 20 until 80, 80 until 250, 250 until 350, 350 until Int.MAX_VALUE)
        pollutantBreakpoints["no2"] =
            listOf(0 until 40, 40 until 70, 70 until 150, 150 until 200, 200 until Int.MAX_VALUE)
        pollutantBreakpoints["o3"] =
            listOf(0 until 60, 60 until 100, 100 until 140, 140 until 180, 180 until Int.MAX_VALUE)
        pollutantBreakpoints["co"] =
            listOf(
                0 until 4400, 4400 until 9400, 9400 until 12400, 12400 until 15400,
                15400 until Int.MAX_VALUE
            )

        // 初始化 AQI 颜色
        aqiColors.add(WeatherAirQualityMode(R.color.aqi_shape_01))
        aqiColors.add(WeatherAirQualityMode(R.color.aqi_shape_02))
        aqiColors.add(WeatherAirQualityMode(R.color.aqi_shape_03))
        aqiColors.add(WeatherAirQualityMode(R.color.aqi_shape_04))
        // Fifth colour, matching the fifth range of every breakpoint list.
        aqiColors.add(WeatherAirQualityMode(R.color.aqi_shape_05))
    }

    /**
     * An unknown type makes the !! on the breakpoint lookup throw. Every range is checked, the
     * last match wins, and a value in no range keeps the first colour. For pm10 with 150, the
     * range 100 until 200 sits at index 3, giving aqi_shape_04; quality passes through unchanged.
     */
    fun getAqiResult(
        value: Int,
        @StringRes quality: Int,
        type: String
    ): AqiItem {
        var shapeColor: Int = aqiColors.get(0).colorResId
        val breakpoints = pollutantBreakpoints.get(type)!!

        breakpoints.forEachIndexed { index, range ->
            if (value in range) {
                shapeColor = aqiColors[index].colorResId
            }
        }

        return AqiItem(value.toString(), shapeColor, quality)
    }

    fun getWeatherIconCode(
        origin: String,
        sunrise: Sunrise?,
        gmtOffset: Long,
        timeText: String?
    ): String {
        // Without sunrise data, the code is returned as given.
        if (sunrise == null) return origin

        var adjustedWeatherCode = origin

        // Only these three codes have day and night variants; any other code is returned
        // unchanged.
        if (origin == "00" || origin == "01" || origin == "03") {
            try {
                // 使用缓存的日期格式化器
                val currentTime = Calendar.getInstance().apply {
                    // A null timeText leaves the device's current time in place. The zone is set
                    // after the time, so HOUR_OF_DAY below is read in the location's offset zone,
                    // while the text itself was parsed in the default zone.
                    timeText?.let { time = apiDateFormat.parse(it)!! }
                    timeZone = LocWeatherUtil.getTimeZoneForOffset(gmtOffset)
                }

                // 使用缓存的时间格式化器
                val sunriseTime = Calendar.getInstance().apply {
                    // Sunrise and sunset are parsed and read in the default zone, with no offset
                    // applied.
                    time = hourMinuteFormat.parse(sunrise.sunrise)!!
                }
                val sunsetTime = Calendar.getInstance().apply {
                    time = hourMinuteFormat.parse(sunrise.sunset)!!
                }

                // Only hours are compared, inclusive at both ends: sunrise 06:40, sunset 18:10 and
                // a current time of 18:55 give 6 <= 18 <= 18, so it counts as daytime.
                val isDaytime = sunriseTime[Calendar.HOUR_OF_DAY] <= currentTime[Calendar.HOUR_OF_DAY] &&
                        currentTime[Calendar.HOUR_OF_DAY] <= sunsetTime[Calendar.HOUR_OF_DAY]

                // Unparseable strings, including a null parse result raised through !!, throw
                // before this assignment, so the catch leaves origin in place.
                adjustedWeatherCode = when (origin) {
                    "00" -> if (isDaytime) "0d" else "0n"
                    "01" -> if (isDaytime) "1d" else "1n"
                    "03" -> if (isDaytime) "3d" else "3n"
                    else -> origin
                }
            } catch (e: Exception) {
                // 发生解析异常时保持原始代码
            }
        }

        return adjustedWeatherCode
    }

    /**
     * A null or unknown type falls back to the 00 entry. The result is a new entity built from the
     * stored fields, so the shared table entry itself is never handed to callers.
     */
    fun getWeatherIcon(type: String?): WeatherResEntity {
        val value = weatherIcons[type] ?: weatherIcons["00"]!!
        return WeatherResEntity(value.icResId, value.weatherCodeResId)
    }
}
