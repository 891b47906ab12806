/*
 * Turns a per-country key function into an index-based one; the Int parameter named key is the
 * itemList index whose country's key is returned.
 */
package com.brivono.finder.torres.country.page

import app.places.Country

class AllCountryItemKey(private val key: (Country) -> Any?, private val itemList: List<Country>) :
    (Any?) -> Any? {
    override fun invoke(item: Any?) = invoke((item as Number).toInt())
    operator fun invoke(key: Int): Any? {
        return this@AllCountryItemKey.key.invoke(
            itemList[key]
        )
    }

}
