/*
 * Publishes a locale-based starting position with its looked-up address into mapState, then starts
 * location updates and copies each usable fix into mapState as the user's own position (locateMe
 * true). Address lookups run on the IO dispatcher, and every state write happens on Main.
 */
package com.brivono.finder.torres.map

import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.brivono.finder.torres.guide.LocaleSettings
import com.brivono.finder.torres.manager.LocationManager
import model.GuideStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.util.Locale

internal suspend fun MainMapViewModel.loadMeDataBody() {
    withContext(Dispatchers.IO) {
        // The locale picks the start point: a language code of "ko" selects the Seoul point, "ja"
        // selects the Tokyo point, and anything else keeps this default.
        var latlng = LatLng(34.0392371,-118.2487366)//设置默认查找位置

        val latlng_jp = LatLng(35.6674826,139.7042613)//日本东京
        val latlng_kr = LatLng(37.5120714,127.0255406)//韩国首尔

        val locale = LocaleSettings.get()

        if(Locale.KOREAN.language == locale){
            latlng = latlng_kr
        }else if(Locale.JAPANESE.language == locale){
            latlng = latlng_jp
        }

        // The reverse lookup runs while still on IO; a null result leaves the address empty.
        var locationInfo = LocationManager.getInstance().lookupAddress(latlng.latitude, latlng.longitude)
        withContext(Dispatchers.Main){
            if (latlng.latitude != 0.0 && latlng.longitude != 0.0) {
                mapState.value = mapState.value.copy(
                    locateMe = true,
                    latLng = latlng,
                    address = locationInfo?.name ?: "",
                    time = System.currentTimeMillis()
                )
            }
        }
    }

    LocationManager.getInstance().startLocation()
    LocationManager.getInstance().locationFlow.flowOn(Dispatchers.Main).collect {
        if(it != null){
            withContext(Dispatchers.Main) {
                // Fixes with 0.0 latitude or longitude, or with an empty name, are dropped and
                // leave the previous state in place.
                if (it.lat != 0.0 && it.lon != 0.0 && !TextUtils.isEmpty(it.name)) {
                    mapState.value = mapState.value.copy(
                        locateMe = true,
                        latLng = LatLng(it.lat, it.lon),
                        address = it.name,
                        time = System.currentTimeMillis()
                    )
                }
            }
        }
    }
}
