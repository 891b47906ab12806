package com.brivono.finder.torres.nearby

import androidx.compose.runtime.Composable

/**
 * One nearby place card of the grid, drawn by the activity's [NearbyPlacesActivity.Item].
 */
@Composable
fun NearbyItemContent(place: Any?, activity: NearbyPlacesActivity) {
    activity.Item(place as NearbyPlacesActivity.ItemInfo)
}
