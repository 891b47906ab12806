/*
 * Holds the map guide screen's observable state. It fills locationInfo by looking up an address
 * for some coordinates on an IO coroutine, then writes the result on the main dispatcher.
 * loadNormalData uses the tracked user's location when there is one. Otherwise it falls back to
 * loadDefaultLocation, which picks coordinates by the app language.
 */
package com.brivono.finder.torres.process

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapProperties
import com.brivono.finder.torres.guide.LocaleSettings
import com.brivono.finder.torres.manager.LocationManager
import com.brivono.finder.torres.map.model.MapTypes
import model.GuideStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.nano.Track
import java.util.Locale

@Suppress("unused")
class MapLocationGuideViewModel : ViewModel() {

    private val mHandler: Handler = Handler(Looper.getMainLooper());

    /**
     * Stays a default GuideStep until a lookup publishes a result. Both writes happen on the main
     * dispatcher.
     */
    val locationInfo = mutableStateOf(GuideStep())

    val mapProperties = mutableStateOf(
        MapProperties(
            isTrafficEnabled = false,
            mapType = MapTypes.GENERAL_MAP.mapType
        )
    )

    val showAdLoading = mutableStateOf(false)

    fun loadDefaultLocation() {
        viewModelScope.launch(Dispatchers.IO) {
            // ロサンゼルス
            var latLng = LatLng(34.0392371, -118.2487366)
            // 東京
            val tokyoLatLng = LatLng(35.6674826, 139.7042613)
            // 韓国
            val koreaLatLng = LatLng(37.5120714, 127.0255406)

            // A null language keeps the Los Angeles point, and so does any language other than
            // Korean or Japanese. For example, when the language equals Locale.KOREAN.language,
            // koreaLatLng is used.
            LocaleSettings.language?.let {
                latLng = when (it) {
                    Locale.KOREAN.language -> {
                        koreaLatLng
                    }

                    Locale.JAPANESE.language -> {
                        tokyoLatLng
                    }

                    else -> {
                        latLng
                    }
                }
            }
            val instance = LocationManager.getInstance()
            val address = instance.lookupAddress(latLng.latitude, latLng.longitude)
            address?.let {
                withContext(Dispatchers.Main) {
                    // A zero latitude or longitude, or an empty name, counts as no result, so
                    // locationInfo keeps its previous value. For example, lat 0.0 is dropped even
                    // when a name is present.
                    if (it.lat != 0.0 && it.lon != 0.0 && !TextUtils.isEmpty(it.name)) {
                        locationInfo.value = GuideStep(true, LatLng(it.lat, it.lon), it.name)
                    }
                }
            }
        }
    }

    fun loadNormalData(data: Track.TrackUserInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            // With no location, the fallback launches a separate coroutine. With a location, the
            // step is always published, even when the lookup returns null, in which case the name
            // is empty.
            data.location?.let {
                val instance = LocationManager.getInstance()
                val address = instance.lookupAddress(it.latitude, it.longitude)
                withContext(Dispatchers.Main) {
                    locationInfo.value = GuideStep(
                        false,
                        LatLng(it.latitude, it.longitude),
                        address?.name ?: "",
                        data
                    )
                }
            } ?: loadDefaultLocation()
        }
    }
}
