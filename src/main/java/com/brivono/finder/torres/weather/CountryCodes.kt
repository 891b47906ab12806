package com.brivono.finder.torres.weather

object CountryCodes {
    /**
     * Uppercase two-letter codes; lookups are case-sensitive, so callers must pass uppercase.
     */
    val countryCodes = setOf(
        // United States
        "US",
        "BS",
        // Liberia
        "LR",
        "AG", "VG", "KY", // BVI, Antigua and Barbuda, Cayman Islands
        // Belize
        "BZ",
        "KN", "TC", // St. Kitts and Nevis, Turks and Caicos Is
        "FM", "PW", "MH", "MS" // Micronesia, Palau, Marshall Islands, Montserrat
    )
}
