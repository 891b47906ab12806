package com.brivono.finder.torres.alert.repository

import com.google.android.gms.maps.model.LatLng

/**
 * Fixed coordinates, each given as latitude then longitude.
 */
class CityLocations {
    val losAngeles = LatLng(34.0392371, -118.2487366)
    val tokyo = LatLng(35.6674826, 139.7042613)
    val seoul = LatLng(37.5120714, 127.0255406)

    /** The start point for a new area: Tokyo for Japanese, Seoul for Korean, else Los Angeles. */
    fun getLocationByLanguage(language: String?): LatLng = when (language) {
        "ja" -> tokyo
        "ko" -> seoul
        else -> losAngeles
    }
}
