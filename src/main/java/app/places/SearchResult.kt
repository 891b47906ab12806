/*
 * Pairs an optional map position with a phone number, type and address.
 */
package app.places

import com.google.android.gms.maps.model.LatLng

data class SearchResult(val latLng: LatLng?, val phoneNumber: String, val mobileType: String, val address: String)
