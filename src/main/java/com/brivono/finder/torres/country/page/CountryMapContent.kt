/*
 * Marker body composable that draws the given CountryPage's MarketCountry view.
 */
package com.brivono.finder.torres.country.page

import androidx.compose.runtime.Composable

class CountryMapContent(private val content: CountryPage) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content.MarketCountry()
    }

}
