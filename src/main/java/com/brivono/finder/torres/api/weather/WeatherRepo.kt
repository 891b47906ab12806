/*
 * Fetches city and weather data for a coordinate from the backend and wraps each outcome in a
 * WeatherResult: status 0 with the payload, or -1 with a null result and a message. Both calls
 * share one WeatherApi service built on first use, so ApiConfig.baseUrl must be set before either
 * runs.
 */
package com.brivono.finder.torres.api.weather

import android.content.Context
import android.location.Geocoder
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.google.protobuf.nano.android.ParcelableMessageNano
import java.util.Locale
import nano.Weather.GeoAddressInfo
import nano.Weather.GoogleQueryCityRequest
import nano.Weather.GoogleQueryCityResponse
import nano.Weather.Request
import nano.Weather.WeatherResponse

@StabilityInferred(parameters = 0)
object WeatherRepo {
    /**
     * Built once through LazyProvider index 0, so the cast holds because that index returns the
     * WeatherApi instance.
     */
    private val apiService by lazy { LazyProvider(0).invoke() as WeatherApi }

    suspend fun latLonToAddress(
        lon: Double,
        lat: Double,
        context: Context,
    ): WeatherResult<GoogleQueryCityResponse> {
        return try {
            val queryCityRequest =
                GoogleQueryCityRequest().apply { this.lon = lon; this.lat = lat }
            val geocoder = Geocoder(context, Locale.US)
            // A geocoder failure becomes null, so the city query still goes out with the
            // coordinate alone.
            val list = try {
                geocoder.getFromLocation(lat, lon, 1)
            } catch (e: Exception) {
                null
            }
            // A null or empty list leaves info unset; otherwise only the first match is sent, with
            // each missing address field sent as an empty string.
            list?.let {
                if (it.isNotEmpty()) {
                    val geoAddressInfo = GeoAddressInfo()
                    val address = it.first()
                    geoAddressInfo.apply {
                        countryCode = nullToEmpty(address.countryCode)
                        countryName = nullToEmpty(address.countryName)
                        adminArea = nullToEmpty(address.adminArea)
                        locality = nullToEmpty(address.locality)
                        subLocality = nullToEmpty(address.subLocality)
                        thoroughfare = nullToEmpty(address.thoroughfare)
                        subThoroughfare = nullToEmpty(address.subThoroughfare)
                        premises = nullToEmpty(address.premises)
                        postalCode = nullToEmpty(address.postalCode)
                        featureName = nullToEmpty(address.featureName)
                    }
                    queryCityRequest.info = geoAddressInfo
                }
            }

            val response = apiService.queryCity(queryCityRequest)
            val result = response?.b
            // Success needs a non-null response, a non-null b payload and a true a(); any other
            // case becomes status -1 with "response null".
            if (response != null && result != null && response.a()) {
                WeatherResult(0, result, "")
            } else {
                WeatherResult(
                    -1,
                    null,
                    "response null"
                )
            }
        } catch (e: Exception) {
            // Any exception, such as one from the network call, becomes status -1 with its
            // message, or an empty string if it has none.
            WeatherResult(
                -1,
                null,
                e.message ?: ""
            )
        }
    }

    /**
     * Returns "" for null or empty input and the string unchanged otherwise, e.g. null gives ""
     * and "US" gives "US".
     */
    private fun nullToEmpty(str: String?): String {
        if (TextUtils.isEmpty(str)) {
            return ""
        }
        return str ?: ""
    }

    suspend fun loadWeatherResponse(
        lon: Double,
        lat: Double,
    ): WeatherResult<WeatherResponse> {
        return try {
            val request = Request().apply { this.lon = lon; this.lat = lat }
            val response = apiService.getWeather(request)
            val result = response?.b
            // Same success rule and failure mapping as latLonToAddress, but this request carries
            // only lon and lat, with no geocoded address.
            if (response != null && result != null && response.a()) {
                WeatherResult(0, result, "")
            } else {
                WeatherResult(
                    -1,
                    null,
                    "response null"
                )
            }
        } catch (e: Exception) {
            WeatherResult(
                -1,
                null,
                e.message ?: ""
            )
        }
    }
}
