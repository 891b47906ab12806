package com.brivono.finder.torres.api.weather

import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.google.common.base.j
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import nano.Weather
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WeatherApiTest {
    @Test
    fun theCityAndWeatherForCoordinatesComeFromTheNearestShippedCity() {
        val api = j.g(LocalBackend.start()).create(WeatherApi::class.java)

        val city = runBlocking { api.queryCity(Weather.GoogleQueryCityRequest().apply { lat = 35.69; lon = 139.70 }) }!!.b!!
        assertEquals("Tokyo", city.city)
        assertEquals("JP", city.countryCode)

        val weather = runBlocking { api.getWeather(Weather.Request().apply { lat = 35.69; lon = 139.70 }) }!!.b!!
        assertEquals("Tokyo", weather.ipLocation.city)
        val today = LocalDate.now(ZoneOffset.ofTotalSeconds(weather.timezone.toInt()))
        assertEquals(today.toString(), weather.weaDailies.first().date)
        assertEquals(today.toString(), weather.sunrises.first().dataTime)
        assertEquals(24, weather.weaHourlies.size)
        for (hour in weather.weaHourlies) {
            val day = weather.weaDailies.first { it.date == hour.dataTime.take(10) }
            assertTrue(hour.dataTime, hour.tempFc in day.low..day.high)
        }
    }
}
