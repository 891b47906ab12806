package com.brivono.finder.torres.country

import com.brivono.finder.torres.country.viewmodel.CountryViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountryViewModelTest {
    @Test
    fun geographicNumberIsPlacedInItsCountry() {
        val model = CountryViewModel()
        // A US fixed-line number goes through the offline geocoder, which has no regional data
        // here, so the place is the number's country.
        val number = PhoneNumberUtil.getInstance().parse("+12015550123", "US")

        model.getPhoneNumberLocation(number)

        assertEquals("United States,United States", model.locationLabel)
    }
}
