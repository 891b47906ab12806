package com.brivono.finder.torres.nearby

/**
 * Maps a [NearbyPlacesActivity.ItemInfo] to its title resource.
 */
class AdInnerSelector : (NearbyPlacesActivity.ItemInfo) -> Int {
    /**
     * Only the title resource id is read; every other field of the item is ignored.
     */
    override fun invoke(p1: NearbyPlacesActivity.ItemInfo): Int {
        return p1.titleResId
    }
}
