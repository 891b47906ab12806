package com.brivono.finder.torres.nearby

/**
 * Lazy grid key of a nearby place card: its title resource, which differs between the cards.
 */
class NearbyItemKey : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = (p1 as NearbyPlacesActivity.ItemInfo).titleResId
}
