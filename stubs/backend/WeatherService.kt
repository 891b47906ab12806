/*
 * Answers are built fresh from weather.json and the clock on each request, with no state kept
 * between calls: get_weather takes the city whose cityCode equals a non-empty areaCode, or else
 * the one nearest by great-circle distance on a 6371 km sphere. Every day repeats the same
 * sunrise, sunset and air reading. Each hourly entry borrows wind, humidity, clouds and pressure
 * from the current conditions. An hour whose date falls past the listed days is dropped, so a
 * single listed day can yield fewer than 24 hours.
 */
package backend

import com.google.gson.JsonObject
import java.io.File
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import nano.Weather

/**
 * Stands in for the weather server (POST hw_weather/google_query_city and hw_weather/get_weather):
 * answers for the shipped city nearest to the coordinates sent (weather.json: each city's place,
 * UTC offset in seconds, sunrise/sunset, current conditions, air quality and a run of daily
 * forecasts). Daily entries are dated from today in the city's offset; the hourly forecast for the
 * next 24 hours is worked out from each day's low/high and day/night condition.
 */
class WeatherService(file: File) {
    private val cities: List<JsonObject> =
        FinderBackend.gson.fromJson(file.readText(), JsonObject::class.java).getAsJsonArray("cities").map { it.asJsonObject }

    private fun JsonObject.str(name: String) = get(name).asString
    private fun JsonObject.num(name: String) = get(name).asDouble

    private fun nearest(lat: Double, lon: Double): JsonObject =
        cities.minBy { distanceKm(lat, lon, it.num("lat"), it.num("lon")) }

    private fun <T> JsonObject.message(name: String, type: Class<T>): T = FinderBackend.gson.fromJson(get(name), type)

    private fun queryCity(request: Weather.GoogleQueryCityRequest): Weather.GoogleQueryCityResponse {
        val city = nearest(request.lat, request.lon)
        return Weather.GoogleQueryCityResponse().apply {
            this.city = city.str("city")
            cityCode = city.str("cityCode")
            district = city.str("district")
            province = city.str("province")
            provinceCode = city.str("provinceCode")
            country = city.str("country")
            countryCode = city.str("countryCode")
            geoAddress = Weather.GeoAddressInfo().apply {
                countryCode = city.str("countryCode")
                countryName = city.str("country")
                adminArea = city.str("province")
                locality = city.str("city")
                subLocality = city.str("district")
            }
        }
    }

    private fun weather(request: Weather.Request): Weather.WeatherResponse {
        val city = cities.firstOrNull { request.areaCode.isNotEmpty() && it.str("cityCode") == request.areaCode }
            ?: nearest(request.lat, request.lon)
        val offset = ZoneOffset.ofTotalSeconds(city.get("timezone").asInt)
        val now = ZonedDateTime.now(offset)
        val today = now.toLocalDate()
        val sunrise = LocalTime.parse(city.str("sunrise"))
        val sunset = LocalTime.parse(city.str("sunset"))
        val current = city.message("now", Weather.RtWeather::class.java)
        val days = city.getAsJsonArray("days").mapIndexed { i, day ->
            FinderBackend.gson.fromJson(day, Weather.WeaDaily::class.java).apply { date = today.plusDays(i.toLong()).toString() }
        }
        return Weather.WeatherResponse().apply {
            timezone = offset.totalSeconds.toLong()
            rtWeather = current
            weaDailies = days.toTypedArray()
            sunrises = days.map { day ->
                Weather.Sunrise().apply {
                    this.sunrise = city.str("sunrise")
                    this.sunset = city.str("sunset")
                    dataTime = day.date
                }
            }.toTypedArray()
            airPollution = days.map { day -> city.message("air", Weather.AirPollution::class.java).apply { date = day.date } }.toTypedArray()
            weaHourlies = (0 until 24).mapNotNull { i ->
                val time = now.truncatedTo(ChronoUnit.HOURS).plusHours(i.toLong())
                val day = days.getOrNull(ChronoUnit.DAYS.between(today, time.toLocalDate()).toInt()) ?: return@mapNotNull null
                val daytime = !time.toLocalTime().isBefore(sunrise) && time.toLocalTime().isBefore(sunset)
                val temp = day.low + (day.high - day.low) * warmth(time.hour)
                Weather.WeaHourly().apply {
                    code = if (daytime) day.codeDay else day.codeNight
                    text = if (daytime) day.textDay else day.textNight
                    tempFc = temp.roundToInt()
                    feelsLike = (temp + current.feelsLike - current.temp).roundToInt()
                    rh = current.rh
                    windClass = current.windClass
                    windSpeed = current.windSpeed
                    windDir = current.windDir
                    windAngle = current.windAngle
                    prec = if (day.pop >= 50) current.prec else 0.0
                    clouds = current.clouds
                    pressure = current.pressure
                    dataTime = time.format(HOUR)
                }
            }.toTypedArray()
            ipLocation = Weather.LocationInfo().apply {
                this.city = city.str("city")
                region = city.str("province")
                country = city.str("country")
                latitude = city.num("lat").toFloat()
                longitude = city.num("lon").toFloat()
            }
        }
    }

    fun register(backend: FinderBackend) {
        backend.post("/hw_weather/google_query_city", { Weather.GoogleQueryCityRequest() }) { request, _ -> queryCity(request) }
        backend.post("/hw_weather/get_weather", { Weather.Request() }) { request, _ -> weather(request) }
    }

    private companion object {
        val HOUR: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        /** 0 at 05:00 (the day's low), 1 at 15:00 (the high), a cosine between. */
        fun warmth(hour: Int): Double =
            if (hour in 5..15) 0.5 - 0.5 * cos(PI * (hour - 5) / 10)
            else 0.5 + 0.5 * cos(PI * ((hour + 24 - 15) % 24) / 14)

        fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * 6371 * asin(sqrt(a))
        }
    }
}
