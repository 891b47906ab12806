/*
 * Composable body for the country-code activity; on each composition it draws the activity's
 * countryCodePage content.
 */
package com.brivono.finder.torres.country

import androidx.compose.runtime.Composable

class SelectCountryCodeContent(private val activity: SelectCountryCodeActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.countryCodePage.Content()
    }

}
