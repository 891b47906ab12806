/*
 * Zero-argument callback bound to one country; every invocation forwards that same country to
 * selectCountry on the given view model.
 */
package com.brivono.finder.torres.country.page

import app.places.Country
import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel

class SelectCountryAction(
    val viewModel: SelectCountryCodeViewModel,
    val country: Country,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectCountry(country)
    }
}
