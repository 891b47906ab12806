/*
 * Holds the ad placement names one screen uses: a standalone slot name and three result slots. The
 * companion keeps one shared preset per screen. Presets up to NEARBY_PLACES_PAGE leave the result
 * slots null, and presets from LOCATION_ALERTS_PAGE on set them to empty strings. Equality,
 * hashing and the string form are written out by hand over all four fields, so two instances with
 * the same values compare equal and can serve as map keys.
 */
package app.ads2

class AdConfigEntity(
    val cleanFinishStandalone: String?,
    val resultNative1: String?,
    val resultNative2: String?,
    val resultBack: String?
) {
    companion object {

        /**
         * Every field is null, so equals matches only another instance whose four fields are all
         * null, and hashCode yields 0.
         */
        val NONE = AdConfigEntity(
            cleanFinishStandalone = null,
            resultNative1 = null,
            resultNative2 = null,
            resultBack = null
        )


        val NEWS_DETAILS_PAGE = AdConfigEntity(
            cleanFinishStandalone = "news_details_page_standalone",
            resultNative1 = null,
            resultNative2 = null,
            resultBack = null
        )

        val SHARE_SECURE_CODE_PAGE = AdConfigEntity(
            cleanFinishStandalone = "share_my_secure_code_page_standalone",
            resultNative1 = null,
            resultNative2 = null,
            resultBack = null
        )

        val ADD_FRIEND_PAGE = AdConfigEntity(
            cleanFinishStandalone = "add_new_friend_page_standalone",
            resultNative1 = null,
            resultNative2 = null,
            resultBack = null
        )

        /**
         * Shares its standalone name with HOME_PAGE_ALT, but the two are not equal: here the
         * result fields are null, there they are non-null, and equals compares each field
         * separately.
         */
        val HOME_PAGE = AdConfigEntity(
            cleanFinishStandalone = "home_page_standalone",
            resultNative1 = null,
            resultNative2 = null,
            resultBack = null
        )

        val NEARBY_PLACES_PAGE = AdConfigEntity(
            cleanFinishStandalone = "nearby_places_page_standalone",
            resultNative1 = null,
            resultNative2 = null,
            resultBack = null
        )

        val LOCATION_ALERTS_PAGE = AdConfigEntity(
            cleanFinishStandalone = "location_alerts_page_standalone",
            resultNative1 = "",
            resultNative2 = "",
            resultBack = ""
        )

        val ALERT_HISTORY_PAGE = AdConfigEntity(
            cleanFinishStandalone = "alert_history_page_standalone",
            resultNative1 = "",
            resultNative2 = "",
            resultBack = ""
        )

        val FRIEND_DETAILS_PAGE = AdConfigEntity(
            cleanFinishStandalone = "friend_details_page_standalone",
            resultNative1 = "",
            resultNative2 = "",
            resultBack = ""
        )

        val HOME_PAGE_ALT  = AdConfigEntity(
            cleanFinishStandalone = "home_page_standalone",
            resultNative1 = "",
            resultNative2 = "",
            resultBack = ""
        )
        val SEARCH_BY_NUMBER_PAGE = AdConfigEntity(
            cleanFinishStandalone = "search_by_number_page_standalone",
            resultNative1 = "",
            resultNative2 = "",
            resultBack = ""
        )
        val TRAFFIC_CONDITION_PAGE = AdConfigEntity(
            cleanFinishStandalone = "tracffic_condition_page_standalone",
            resultNative1 = "",
            resultNative2 = "",
            resultBack = ""
        )
        val MAP_DISTANCE_MEASURE_PAGE = AdConfigEntity(
            cleanFinishStandalone = "map_distance_measure_page_standalone",
            resultNative1 = "",
            resultNative2 = "",
            resultBack = ""
        )
        val METRO_LINES_PAGE = AdConfigEntity(
            cleanFinishStandalone = "metro_lines_page_standalone",
            resultNative1 = "",
            resultNative2 = "",
            resultBack = ""
        )
        val WEATHER_PAGE = AdConfigEntity(
            cleanFinishStandalone = "weather_page_standalone",
            resultNative1 = "",
            resultNative2 = "",
            resultBack = ""
        )

    }

    /**
     * Identity short-cuts the check. Otherwise the other object must be an AdConfigEntity and each
     * of the four fields must match by ==, which treats two nulls as equal and null against any
     * string as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfigEntity) return false
        if (cleanFinishStandalone != other.cleanFinishStandalone) return false
        if (resultNative1 != other.resultNative1) return false
        if (resultNative2 != other.resultNative2) return false
        if (resultBack != other.resultBack) return false
        return true
    }

    /**
     * Folds the four field hashes with the multiplier 31, with nulls counting as 0, so hashCode
     * agrees with equals. Example: with only cleanFinishStandalone set to a string hashing to h,
     * the result is 31·31·31·h = 29791·h, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = cleanFinishStandalone?.hashCode() ?: 0
        result = 31 * result + (resultNative1?.hashCode() ?: 0)
        result = 31 * result + (resultNative2?.hashCode() ?: 0)
        result = 31 * result + (resultBack?.hashCode() ?: 0)
        return result
    }

    /**
     * Null fields are printed as the text null, so NONE renders with four nulls.
     */
    override fun toString(): String {
        return "AdConfigEntity(cleanFinishStandalone=$cleanFinishStandalone, resultNative1=$resultNative1, resultNative2=$resultNative2, resultBack=$resultBack)"
    }
}
