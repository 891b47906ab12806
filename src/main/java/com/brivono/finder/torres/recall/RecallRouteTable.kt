/*
 * Maps route strings to the feature type, notification icon and destination screen that a recall
 * notification uses. Each RecallRouteTable row joins one FunType with a RouteIcon, whose iconRes
 * is a drawable resource id, and a RouteActivityTarget, whose activity is the Activity class to
 * open. All rows sit in the companion routes map keyed by path-like strings, and a get with a key
 * not listed returns null, so callers must handle unknown routes.
 */
package com.brivono.finder.torres.recall

import com.brivono.finder.torres.R
import com.brivono.finder.torres.alert.history.AlertHistoryActivity
import com.brivono.finder.torres.country.CountryActivity
import com.brivono.finder.torres.distance.MapDistanceActivity
import com.brivono.finder.torres.friend.AddFriendActivity
import com.brivono.finder.torres.ft.FunType
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.map.MainMapActivity
import com.brivono.finder.torres.nearby.NearbyPlacesActivity
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import com.brivono.finder.torres.share.ShareSecureCodeActivity
import com.brivono.finder.torres.subway.SubwayMapActivity
import com.brivono.finder.torres.traffic.TrafficFlowActivity

/**
 * One row of the table; all three properties are read-only and fixed at construction.
 */
class RecallRouteTable(
    val funType: FunType,
    val icon: RouteIcon,
    val target: RouteActivityTarget
) {
    /**
     * Sealed, so the icon set is closed and a when over RouteIcon can be exhaustive; each data
     * object carries one fixed drawable resource id.
     */
    sealed class RouteIcon(val iconRes: Int) {
        data object RecallNewsIcon : RouteIcon(R.drawable.ic_minlth)
        data object ShareSecurityCodeIcon : RouteIcon(R.drawable.ic_naara)
        data object AddFriendIcon : RouteIcon(R.drawable.ic_uridj)
        data object TrackFriendIcon : RouteIcon(R.drawable.ic_artft)
        data object NearbyIcon : RouteIcon(R.drawable.ic_afnhh)
        /**
         * Shared by both dangerous_zone routes, so the list and detail notifications show the same
         * icon.
         */
        data object AreaNotificationIcon : RouteIcon(R.drawable.ic_hjoml)
        data object SearchMobileIcon : RouteIcon(R.drawable.ic_ffklk)
        data object TrafficIcon : RouteIcon(R.drawable.ic_denjt)
        data object MeasureDistanceIcon : RouteIcon(R.drawable.ic_orpvj)
        data object SubwayIcon : RouteIcon(R.drawable.ic_ridsv)
        data object WeatherIcon : RouteIcon(R.drawable.ic_ebtjq)
    }

    /**
     * Holds the Class object of the screen to open, not an instance; sealed for the same
     * exhaustive-when reason as RouteIcon.
     */
    sealed class RouteActivityTarget(val activity: Class<*>) {
        data object NewsDetailTarget : RouteActivityTarget(NewsDetailActivity::class.java)
        data object ShareSecureCodeTarget : RouteActivityTarget(ShareSecureCodeActivity::class.java)
        data object AddFriendTarget : RouteActivityTarget(AddFriendActivity::class.java)
        data object MainTrackListTarget : RouteActivityTarget(MainTrackListActivity::class.java)
        data object NearbyPlacesTarget : RouteActivityTarget(NearbyPlacesActivity::class.java)
        /**
         * Reached only from the dangerous_zone detail route, while the plain dangerous_zone route
         * opens AlertHistoryTarget.
         */
        data object MainMapTarget : RouteActivityTarget(MainMapActivity::class.java)
        data object AlertHistoryTarget : RouteActivityTarget(AlertHistoryActivity::class.java)
        data object CountryTarget : RouteActivityTarget(CountryActivity::class.java)
        data object TrafficFlowTarget : RouteActivityTarget(TrafficFlowActivity::class.java)
        data object MapDistanceTarget : RouteActivityTarget(MapDistanceActivity::class.java)
        data object SubwayMapTarget : RouteActivityTarget(SubwayMapActivity::class.java)
        /**
         * Wraps the same MainTrackListActivity as MainTrackListTarget and is used only by the
         * weather route; as separate data objects the two are never equal, so code comparing
         * targets can tell them apart.
         */
        data object MainTrackListAltTarget : RouteActivityTarget(MainTrackListActivity::class.java)
    }

    companion object {
        /**
         * Built once when the companion is first used. mapOf keeps insertion order and lets a
         * later duplicate key silently replace the earlier row, so new keys must be unique. Keys
         * match only as whole strings, case included: track_phone/dangerous_zone/detail is its own
         * entry, not resolved through its shorter parent, and news is the one key without the
         * track_phone/ prefix.
         */
        val routes = mapOf(
            "track_phone/share_security_code" to RecallRouteTable(
                funType = FunType.SHARE_SECURITY_CODE,
                icon = RouteIcon.ShareSecurityCodeIcon,
                target = RouteActivityTarget.ShareSecureCodeTarget
            ),
            "track_phone/add_friend" to RecallRouteTable(
                funType = FunType.ADD_FRIEND,
                icon = RouteIcon.AddFriendIcon,
                target = RouteActivityTarget.AddFriendTarget
            ),
            "track_phone/track_friend" to RecallRouteTable(
                funType = FunType.TRACK_FRIEND,
                icon = RouteIcon.TrackFriendIcon,
                target = RouteActivityTarget.MainTrackListTarget
            ),
            "track_phone/nearby" to RecallRouteTable(
                funType = FunType.NEARBY,
                icon = RouteIcon.NearbyIcon,
                target = RouteActivityTarget.NearbyPlacesTarget
            ),
            "track_phone/dangerous_zone" to RecallRouteTable(
                funType = FunType.AREA_NOTIFICATION,
                icon = RouteIcon.AreaNotificationIcon,
                target = RouteActivityTarget.AlertHistoryTarget
            ),
            "track_phone/dangerous_zone/detail" to RecallRouteTable(
                funType = FunType.AREA_NOTIFICATION_DETAIL,
                icon = RouteIcon.AreaNotificationIcon,
                target = RouteActivityTarget.MainMapTarget
            ),
            "news" to RecallRouteTable(
                funType = FunType.RECALL_NEWS,
                icon = RouteIcon.RecallNewsIcon,
                target = RouteActivityTarget.NewsDetailTarget
            ),
            "track_phone/search_friend_with_mobile_number" to RecallRouteTable(
                funType = FunType.SEARCH_WITH_MOBILE_NUMBER,
                icon = RouteIcon.SearchMobileIcon,
                target = RouteActivityTarget.CountryTarget
            ),
            "track_phone/tracffic" to RecallRouteTable(
                funType = FunType.TRAFFIC,
                icon = RouteIcon.TrafficIcon,
                target = RouteActivityTarget.TrafficFlowTarget
            ),
            "track_phone/measure_distance" to RecallRouteTable(
                funType = FunType.MEASURE_DISTANCE,
                icon = RouteIcon.MeasureDistanceIcon,
                target = RouteActivityTarget.MapDistanceTarget
            ),
            "track_phone/metro_lines" to RecallRouteTable(
                funType = FunType.SUBWAY,
                icon = RouteIcon.SubwayIcon,
                target = RouteActivityTarget.SubwayMapTarget
            ),
            "track_phone/weather" to RecallRouteTable(
                funType = FunType.WEATHER,
                icon = RouteIcon.WeatherIcon,
                target = RouteActivityTarget.MainTrackListAltTarget
            )
        )
    }
}
