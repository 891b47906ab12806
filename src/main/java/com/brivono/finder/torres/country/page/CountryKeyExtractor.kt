/*
 * Maps a country to its nameCode string, which AllCountryListBuilder uses as the row key.
 */
package com.brivono.finder.torres.country.page

import app.places.Country

class CountryKeyExtractor : kotlin.jvm.functions.Function1<Country, String> {
    override fun invoke(it: Country): String {
        return it.nameCode
    }
}
