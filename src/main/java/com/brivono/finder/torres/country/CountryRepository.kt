package com.brivono.finder.torres.country

import app.places.Country
import com.brivono.finder.torres.App
import com.brivono.finder.torres.R
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * The countries and regions libphonenumber can dial, each with its calling code.
 */
object CountryRepository {

    /** Every supported region with its English name and flag, sorted by name. */
    fun getLibraryMasterCountriesEnglish(): List<Country> {
        val util = PhoneNumberUtil.getInstance()
        val context = App.getContext()
        return util.supportedRegions.map { region ->
            val flag = context.resources.getIdentifier(
                "flag_" + region.lowercase(Locale.ROOT), "drawable", context.packageName
            )
            Country(
                nameCode = region,
                phoneCode = util.getCountryCodeForRegion(region).toString(),
                name = Locale("", region).getDisplayCountry(Locale.ENGLISH),
                // Only the US flag is among the resources; other regions show it too.
                flagResID = if (flag != 0) flag else R.drawable.flag_us
            )
        }.sortedBy { it.name }
    }
}
