/*
 * Turns a stored protobuf weather response into grouped pieces and formats temperatures in the
 * user's unit. saveWeatherResponse writes the serialized response and a timestamp into the
 * settings_config store, and loadWeatherResponse reads it back. toWeatherWrapper picks today's
 * sunrise, daily entry and air pollution by comparing each entry's date with the current date in
 * the response's offset time zone. It also keeps up to ten days along with their overall low and
 * high. Both temperature helpers share getTemperatureUnit, which prefers a stored unit and
 * otherwise falls back to a country-based default.
 */
package com.brivono.finder.torres.weather

import android.content.Context
import com.google.protobuf.nano.MessageNano
import com.zenralix.matrix.SystemInfo
import prefs.AppPreferences
import prefs.KeyValueStore
import prefs.KeyValueStore as PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nano.Weather.AirPollution
import nano.Weather.LocationInfo
import nano.Weather.Sunrise
import nano.Weather.WeaDaily
import nano.Weather.WeatherResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object LocWeatherUtil {
    private val HALF_HOURS: Long
    private val ONE_HOUR: Long
    private val THREE_HOURS: Long
    private val NINE_HOURS: Long
    private val TWELVE_HOURS: Long
    private val ONE_DAY: Long

    init {
        HALF_HOURS = TimeUnit.MINUTES.toMillis(30)
        ONE_HOUR = TimeUnit.HOURS.toMillis(1)
        THREE_HOURS =
            TimeUnit.HOURS.toMillis(3)
        NINE_HOURS =
            TimeUnit.HOURS.toMillis(9)
        TWELVE_HOURS =
            TimeUnit.HOURS.toMillis(12)
        ONE_DAY = TimeUnit.DAYS.toMillis(1)
    }

    /**
     * Built only when a daily entry matches today. temperature is the real-time reading, while
     * highTemperature and lowTemperature come from that day's entry.
     */
    data class HeaderInfo(
        val temperature: Double,
        val highTemperature: Int,
        val lowTemperature: Int,
        val code: String,
        val locationInfo: LocationInfo?
    )

    /**
     * maxNum equals list.size, capped at ten, and minTempC and maxTempC span only the lows and
     * highs of those entries.
     */
    data class NumDailyWrapper(
        val maxNum: Int,
        val sunrise: Sunrise?,
        val timezoneMillis: Long,
        val list: List<WeaDaily>,
        val minTempC: Int,
        val maxTempC: Int
    )

    /**
     * origin keeps the whole response, and rtRealCode is filled even when header is null.
     */
    data class WeatherResponseWrapper(
        val origin: WeatherResponse,
        val rtRealCode: String,
        val header: HeaderInfo?,
        val todayAirPollution: AirPollution?,
        val todaySunrise: Sunrise?,
        val dailyWrapper: NumDailyWrapper,
        val todayDaily: WeaDaily?
    )

    data class WeatherConvert(val value: String, val unit: String)

    /**
     * Parses dateString as yyyy-MM-dd in the offset's zone and compares it with the current moment
     * in that same zone. An unparseable string or any exception yields false rather than throwing.
     */
    fun isSameLocalDate(timezoneMillis: Long, dateString: String): Boolean {
        try {
            val timezone = getTimeZoneForOffset(timezoneMillis)
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            simpleDateFormat.setTimeZone(timezone)
            val parsedDate = simpleDateFormat.parse(dateString)
            if (parsedDate == null) {
                return false
            }

            val targetDate = Calendar.getInstance(timezone)
            targetDate.setTime(parsedDate)

            val currentDate = Calendar.getInstance(timezone)
            // Compares calendar fields rather than instants, so any time on the same local day
            // matches.
            return currentDate.get(Calendar.DAY_OF_MONTH) == targetDate.get(
                Calendar.DAY_OF_MONTH
            )
                    && currentDate.get(Calendar.MONTH) == targetDate.get(Calendar.MONTH)
                    && currentDate.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * The offset in seconds is split into hours and minutes: 19800 gives "GMT+5:30", and -18000
     * gives "GMT-5:00".
     */
    fun getTimeZoneForOffset(timezoneMillis: Long): TimeZone =
        TimeZone.getTimeZone((if (timezoneMillis >= 0) "GMT+" else "GMT-") + Math.abs(timezoneMillis) / 3600 + ":" + (Math.abs(timezoneMillis) % 3600 / 60).toString().padStart(2, '0'))

    /**
     * Only a unit of 1 keeps the Celsius value, rounded. Forcing, or any other unit, converts with
     * C × 1.8 + 32 and uses the other resource. Example: 21.4 gives 21, or 70.52 rounded to 71.
     */
    fun formatTemperatureText(forceFahrenheit: Boolean, tempC: Double, context: Context): String {
        return if (forceFahrenheit) {
            context.getString(2131952578, (tempC * 1.8 + 32).roundToInt().toString())
        } else if (getTemperatureUnit(context) == 1) {
            context.getString(2131952577, tempC.roundToInt().toString())
        } else {
            context.getString(2131952578, (tempC * 1.8 + 32).roundToInt().toString())
        }
    }

    /**
     * Follows the same unit rule as formatTemperatureText but works on whole degrees and returns
     * no text. Under unit 1, 20 stays 20. Otherwise 20 becomes 68 and -5 becomes 23.
     */
    fun convertTemperature(context: Context, temp: Int, isForceFahrenheit: Boolean): Int {
        if (isForceFahrenheit) {
            return (temp * 1.8 + 32).roundToInt()
        }
        return if (getTemperatureUnit(context) == 1) temp else (temp * 1.8 + 32).roundToInt()
    }

    // Countries in the set default to unit 0 (Fahrenheit), all others to 1 (Celsius).
    fun getTemperatureUnit(context: Context): Int {
        // A stored temp_unit always wins, and the country lookup only supplies the default when
        // nothing is stored.
        return (getSettingsStore(context) as PreferenceStore).getInt(
            "temp_unit",
            if (CountryCodes.countryCodes.contains(
                    SystemInfo.e(context)
                )
            ) 0 else 1
        )
    }

    /**
     * Every read and write in this object goes through this one store, so the response bytes,
     * their timestamp and temp_unit sit side by side.
     */
    fun getSettingsStore(context: Context): KeyValueStore {
        return AppPreferences.getInstance(context).getStore(
            "settings_config"
        )
    }

    /**
     * Returns null both when nothing is stored, since the default is zero-length, and when the
     * bytes fail to parse, so callers cannot tell the two cases apart.
     */
    fun loadWeatherResponse(context: Context): WeatherResponse? {
        try {
            val byteArray = (getSettingsStore(context) as PreferenceStore).getBytes("weather_info", ByteArray(0))!!
            return if (byteArray.size == 0) null else MessageNano.mergeFrom(
                WeatherResponse(),
                byteArray
            )
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Returns at once while the write runs later in GlobalScope on the main dispatcher. A
     * loadWeatherResponse right after this call may therefore still see the previous bytes.
     */
    fun saveWeatherResponse(weatherResponse: WeatherResponse, context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            (getSettingsStore(context) as PreferenceStore).PreferenceEditor().run {
                putBytes(
                    "weather_info",
                    MessageNano.toByteArray(
                        weatherResponse
                    )
                )
                // Written through the same editor as the response bytes before save() is called.
                putLong(
                    System.currentTimeMillis(),
                    "last_cache_weather_time"
                )
                save()
            }
        }
    }

    fun toWeatherWrapper(
        weatherResponse: WeatherResponse,
        context: Context
    ): WeatherResponseWrapper {
        // Sunrise entries are keyed by dataTime rather than date. The first entry that falls on
        // today in the response's zone is used, or null if none does.
        val todaySunrise =
            weatherResponse.sunrises.asList()
                .find { isSameLocalDate(weatherResponse.timezone, it.dataTime) }
        // The same call with the same inputs is repeated for HeaderInfo below, so both codes
        // match.
        val stringConvert =
            WeatherMappings.getWeatherIconCode(
                weatherResponse.rtWeather.code,
                todaySunrise, weatherResponse.timezone, null
            )

        val weaDaily =
            weatherResponse.weaDailies.find {
                isSameLocalDate(weatherResponse.timezone, it.date)
            }

        // If no weaDailies entry matches the current local date, headerInfo stays null even though
        // a real-time temperature exists.
        val  headerInfo: HeaderInfo?
        if (weaDaily == null) {
            headerInfo = null
        } else {
            headerInfo =
                HeaderInfo(
                    weatherResponse.rtWeather.temp,
                    weaDaily.high, weaDaily.low, WeatherMappings.getWeatherIconCode(
                        weatherResponse.rtWeather.code, todaySunrise, weatherResponse.timezone, null
                    ), weatherResponse.ipLocation
                )
        }

        // Takes the first air-pollution entry dated today, or null when none matches.
        val todayAirPollution =
            weatherResponse.airPollution.find {
                isSameLocalDate(
                    weatherResponse.timezone,
                    it.date
                )
            }

        val MaxOfnums = min(10, weatherResponse.weaDailies.size)

        // Keeps the first MaxOfnums days: 12 dailies yield 10, and 3 yield 3. An empty weaDailies
        // yields an empty list.
        val dailyList = weatherResponse.weaDailies.toList()
            .subList(0, MaxOfnums)
        // With no days the range stays Int.MAX_VALUE to Int.MIN_VALUE.
        var minTempC = Int.MAX_VALUE
        var maxTempC = Int.MIN_VALUE
        // Example: lows of 12 and 9 with highs of 20 and 24 leave minTempC at 9 and maxTempC at
        // 24.
        for (daily in dailyList) {
            minTempC = min(minTempC, daily.low)
            maxTempC = max(maxTempC, daily.high)
        }

        // todayDaily repeats the weaDaily search above with the same predicate, so it is the same
        // entry that headerInfo was built from.
        return WeatherResponseWrapper(
            weatherResponse,
            stringConvert,
            headerInfo,
            todayAirPollution,
            todaySunrise,
            todayDaily = weatherResponse.weaDailies?.find {
                isSameLocalDate(
                    weatherResponse.timezone,
                    it.date
                )
            },
            dailyWrapper = NumDailyWrapper(
                MaxOfnums,
                todaySunrise,
                weatherResponse.timezone,
                dailyList,
                minTempC,
                maxTempC
            )
        )
    }
}
