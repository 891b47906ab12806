/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.brivono.finder.torres.country.page

object SearchCountryNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }

}
