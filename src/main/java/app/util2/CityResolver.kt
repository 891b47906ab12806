/*
 * Turns the last known location into a CityInfo holding nation, province and city by reverse
 * geocoding in the US locale. When geocoding throws, it falls back to the system country code.
 * With no last location it returns an empty CityInfo.
 */
package app.util2

import android.location.Geocoder
import android.text.TextUtils

import com.zenralix.localnews.nano.LocalNewsProto.CityInfo
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.App
import com.brivono.finder.torres.manager.LocationManager

import java.util.Locale

object CityResolver
{
    fun resolveCityInfo(): CityInfo
    {
        // Create the shared LocationManager on first use.
        if (LocationManager.instance == null) {
            // The second null check inside the class lock keeps two threads from each building a
            // LocationManager.
            synchronized(LocationManager::class.java) {
                if (LocationManager.instance == null) {
                    LocationManager.instance = LocationManager()
                }
            }
        }
        val locMan = LocationManager.instance!!

        return locMan.lastInfo?.let { lastLoc ->
        var city = lastLoc.lon
        // Despite the names, city holds the longitude and country the latitude, so the call below
        // passes them in Geocoder's latitude, longitude order.
        var country = lastLoc.lat
        CityInfo().apply {
            try
            {
                val g = Geocoder(App.AppHelper.getInstance(), Locale.US)
                // Asks for at most one result. A null or empty list leaves the CityInfo with its
                // defaults and does not take the fallback below.
                val addresses = g.getFromLocation(country, city, 1)

                if (addresses != null && addresses.isNotEmpty()) {
                    val address = addresses.first()

                    // Blank fields fall back: a missing country code takes the system country, and
                    // missing admin areas become empty strings.
                    this.nation = if (TextUtils.isEmpty(address.countryCode)) SystemInfo.getCountryCode(
                        App.AppHelper.getInstance()
                    ) else address.countryCode

                    this.province = if (TextUtils.isEmpty(address.adminArea)) "" else address.adminArea
                    this.city = if (TextUtils.isEmpty(address.subAdminArea)) "" else address.subAdminArea

                }
            } catch (e: Exception)
            {
                // Any exception from the geocoder gives the system country with an empty province
                // and city.
                this.apply {
                    this.nation = SystemInfo.getCountryCode(App.AppHelper.getInstance())
                    this.province = ""
                    this.city = ""
                }
            }
        }
        } ?: CityInfo()
    }

}
