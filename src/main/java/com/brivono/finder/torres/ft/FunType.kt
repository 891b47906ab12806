package com.brivono.finder.torres.ft

import app.ads2.AdConfigEntity

/**
 * A feature a recall notification or a resident-notification button opens. adConfig names the
 * standalone ad shown on the way; trackSource is the "source" sent with the loading-page events.
 */
enum class FunType(val adConfig: AdConfigEntity) {
    LOCATION(AdConfigEntity.HOME_PAGE_ALT),
    ALARM_AREA(AdConfigEntity.LOCATION_ALERTS_PAGE),
    WEATHER(AdConfigEntity.WEATHER_PAGE),
    AREA_NOTIFICATION(AdConfigEntity.ALERT_HISTORY_PAGE),
    AREA_NOTIFICATION_DETAIL(AdConfigEntity.FRIEND_DETAILS_PAGE),
    RECALL_NEWS(AdConfigEntity.NEWS_DETAILS_PAGE),
    SHARE_SECURITY_CODE(AdConfigEntity.SHARE_SECURE_CODE_PAGE),
    ADD_FRIEND(AdConfigEntity.ADD_FRIEND_PAGE),
    TRACK_FRIEND(AdConfigEntity.HOME_PAGE),
    NEARBY(AdConfigEntity.NEARBY_PLACES_PAGE),
    SEARCH_WITH_MOBILE_NUMBER(AdConfigEntity.SEARCH_BY_NUMBER_PAGE),
    TRAFFIC(AdConfigEntity.TRAFFIC_CONDITION_PAGE),
    MEASURE_DISTANCE(AdConfigEntity.MAP_DISTANCE_MEASURE_PAGE),
    SUBWAY(AdConfigEntity.METRO_LINES_PAGE);

    val trackSource: String
        get() = name.lowercase()
}
