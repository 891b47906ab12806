package com.brivono.finder.torres.map.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.maps.android.compose.MapType
import com.brivono.finder.torres.R

/**
 * The map types the user can choose from, each with its icon, its title and the [MapType]
 * shown on the map.
 */
enum class MapTypes(
    @DrawableRes val iconId: Int,
    @StringRes val titleId: Int,
    val mapType: MapType,
) {
    /**
     * The declaration order here sets entries and ordinals, so moving a constant changes both
     * wherever they are used.
     */
    GENERAL_MAP(R.drawable.ic_self_map, R.string.general_map, MapType.NORMAL),
    HYBRID_MAP(R.drawable.ic_hybrid_map, R.string.satellite_traffic, MapType.HYBRID),
    SATELLITE_MAP(R.drawable.ic_satellite_map, R.string.atellite_map, MapType.SATELLITE),
    TERRAIN_MAP(R.drawable.ic_terrain_map, R.string.terrain, MapType.TERRAIN),
}
