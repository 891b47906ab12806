/*
 * Turns a per-country content-type function into an index-based one: a Number index is converted
 * to Int and its itemList entry is passed on.
 */
package com.brivono.finder.torres.country.page

import app.places.Country

class SearchCountryContentType(
    private val contentType: (Country) -> Any?,
    private val itemList: List<Country>
) : (Any?) -> Any? {

    override fun invoke(p0: Any?) = invoke((p0 as Number).toInt())
    operator fun invoke(key: Int): Any? {
        return contentType.invoke(
            itemList[key]
        )
    }

}
