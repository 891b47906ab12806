package com.brivono.finder.torres.nearby

/**
 * Ad settings handed down the nearby page through a composition local of
 * [NearbyPlacesActivity]; [centerNativeAds] names the native ad shown in the middle.
 */
data class AdInner(
    val centerNativeAds: String,
)
