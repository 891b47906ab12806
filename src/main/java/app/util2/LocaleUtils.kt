package app.util2

import java.util.Locale

object LocaleUtils {

    // Compares the upper-cased marker value with "B0".
    fun isLocaleExcluded(): Boolean {
        // Upper-casing uses the default locale, so that locale's case rules apply to the marker.
        return "B1".uppercase(Locale.getDefault()) == "B0"
    }
}
