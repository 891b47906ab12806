package geocoding

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import prefixmap.PhoneNumberGeocoder
import java.util.Locale

/**
 * One shared libphonenumber util and offline geocoder for describing where a phone number is.
 */
class PhoneNumberHelper private constructor() {

    val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    val geocoder: PhoneNumberGeocoder by lazy { PhoneNumberGeocoder() }

    /** The name, in [locale], of the country or region the number belongs to; empty if none. */
    fun getDescription(number: PhoneNumber, locale: Locale): String {
        val region = phoneNumberUtil.getRegionCodeForNumber(number)
        if (region == null || region == "ZZ" || region == "001") return ""
        return Locale("", region).getDisplayCountry(locale)
    }

    companion object {
        private val shared by lazy { PhoneNumberHelper() }

        @JvmStatic
        fun getInstance(): PhoneNumberHelper = shared
    }
}
