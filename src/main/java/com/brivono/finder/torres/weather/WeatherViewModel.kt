/*
 * Holds the weather screen's observable state as Compose state values, plus the logic that fills
 * some of them. That logic formats the date from a saved or default locale, reacts to location
 * services being switched on, and turns an address lookup response into a short display name. The
 * cityName, weatherData and uiState values are written from outside by LocationCollector, always
 * on the main thread.
 */
package com.brivono.finder.torres.weather

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import app.util2.LocationUtils
import com.brivono.finder.torres.App
import com.brivono.finder.torres.guide.LocaleSettings
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.notification.startLocationService
import com.brivono.finder.torres.ui.state.UiState

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import nano.Weather.GeoAddressInfo
import nano.Weather.GoogleQueryCityResponse

/**
 * 天气界面的ViewModel
 */

class WeatherViewModel : ViewModel() {
    // === 状态管理 ===
    val uiState = mutableStateOf(UiState.SUCCESS)
    val locationEnabled = mutableStateOf(false)
    val cityName = mutableStateOf("")
    val dateText = mutableStateOf("")
    /**
     * Null means no weather has loaded yet. LocationCollector uses this to choose between the
     * loading, server error and success states.
     */
    val weatherData = mutableStateOf<LocWeatherUtil.WeatherResponseWrapper?>(null)
    val useUsLocale = mutableStateOf(false)

    // === 业务方法 ===
    /**
     * 更新日期显示
     */
    fun updateDateText() {
          // The pattern gives text such as "Monday,3 Mar", with no space after the comma.
          val useUs = useUsLocale.value
        val pattern = "EEEE,d MMM"
        if (!useUs) {
            val country = LocaleSettings.sp.getString("locale_country", "")
            val language = LocaleSettings.sp.getString("locale_language", "")
            // A saved locale is used only when both country and language are non-empty. Otherwise
            // the device default applies.
            val locale = (if (!country.isNullOrEmpty() && !language.isNullOrEmpty()) Locale(language, country) else Locale.getDefault())
            dateText.value = SimpleDateFormat(pattern, locale).format(Date())
        } else {
            dateText.value = SimpleDateFormat(pattern, Locale.US).format(Date())
        }
    }

    /**
     * 检查位置服务状态
     */
    fun refreshLocation(context: Context, isFirst: Boolean) {
        // The previous value is read before it is overwritten, so that only an off-to-on change
        // restarts location.
        val oldEnabled = locationEnabled.value
        val newEnabled = LocationUtils.isLocationServiceEnabled(context)
        locationEnabled.value = newEnabled
        // isFirst suppresses the restart on the first check, when there is no earlier state to
        // compare against.
        if (!isFirst && !oldEnabled && newEnabled) {
            val app = App.getInstance()
            val granted = ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            // The location service is started only with a location permission and on Android 14 or
            // newer. Location updates are requested in either case.
            if (granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startLocationService(true)
            }
            LocationManager.getInstance().startLocation()
        }
    }

    companion object {
        /**
         * Picks the most specific non-empty address level, then adds one broader level in front if
         * it differs. Example: subLocality "Soho" with locality "London" gives "London,Soho".
         */
        fun getDisplayLocation(response: GoogleQueryCityResponse?): String {
            if (response == null) return ""
            var locationStr: String? = null
            val address: GeoAddressInfo? = response.geoAddress
            if (address != null) {
                if (!address.subLocality.isNullOrEmpty()) {
                    locationStr = address.subLocality
                } else if (!address.locality.isNullOrEmpty()) {
                    locationStr = address.locality
                } else if (!address.subAdminArea.isNullOrEmpty()) {
                    locationStr = address.subAdminArea
                } else if (!address.adminArea.isNullOrEmpty()) {
                    locationStr = address.adminArea
                } else if (!address.countryName.isNullOrEmpty()) {
                    locationStr = address.countryName
                }
                // When the chosen name is the locality itself, the next broader level is tried
                // instead. Example: locality "London" with subAdminArea "Greater London" gives
                // "Greater London,London". At most one prefix is added.
                if (!locationStr.isNullOrEmpty() && !address.locality.isNullOrEmpty() && !TextUtils.equals(locationStr, address.locality)) {
                    locationStr = address.locality + "," + locationStr
                } else if (!locationStr.isNullOrEmpty() && !address.subAdminArea.isNullOrEmpty() && !TextUtils.equals(locationStr, address.subAdminArea)) {
                    locationStr = address.subAdminArea + "," + locationStr
                } else if (!locationStr.isNullOrEmpty() && !address.adminArea.isNullOrEmpty() && !TextUtils.equals(locationStr, address.adminArea)) {
                    locationStr = address.adminArea + "," + locationStr
                }
            }
            // Falls back to the flat district, city and province fields when geoAddress is missing
            // or produced nothing. Example: district "Haidian" with city "Beijing" gives
            // "Beijing,Haidian".
            if (locationStr.isNullOrEmpty()) {
                if (!response.district.isNullOrEmpty()) {
                    locationStr = response.district
                } else if (!response.city.isNullOrEmpty()) {
                    locationStr = response.city
                } else if (!response.province.isNullOrEmpty()) {
                    locationStr = response.province
                }
                if (!locationStr.isNullOrEmpty() && !response.city.isNullOrEmpty() && !TextUtils.equals(locationStr, response.city)) {
                    locationStr = response.city + "," + locationStr
                }
            }
            // Returns an empty string for a null response, or when no field has any text.
            return locationStr ?: ""
        }
    }
}
