/*
 * Watches tracked users' locations and records when they enter or leave saved areas. startListener
 * launches a collector that switches to IO and handles each emission of the shared track flow. For
 * each user with both tracking states at 1, every area with whenFriend set is checked by haversine
 * distance against its radius. An AlertInfo row is written whenever the in/out state differs from
 * the last stored record. An analytics event is reported when the area asks for that transition,
 * and each user's stored sex is then synced.
 */
package com.brivono.finder.torres.alert.notification

import ads.AdsRecallState
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.brivono.finder.torres.App
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.database.AlertInfo
import com.brivono.finder.torres.database.DatabaseManager
import com.brivono.finder.torres.manager.UsersDataManager
import com.brivono.finder.torres.locus.MapLocusViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.nano.Track.TrackUserInfo

class AlertNotificationManager {

    companion object AlertNotificationHelper {
        val scope = CoroutineScope(Dispatchers.Main)

        /**
         * The event name depends on isEnter, and the friend name falls back to a string resource
         * when trackUserInfo is null. The report is dropped when AdsRecallState has no instance.
         */
        fun showAreaAlert(trackUserInfo: TrackUserInfo?, alertAreaInfo: AlertArea, isEnter: Boolean, isMe: Boolean) {
            val event = if (isEnter) "Friend_Enter_Area_Alert" else "Friend_Left_Area_Alert"
            val bundle = Bundle()
            bundle.putParcelable("track_info", trackUserInfo)
            bundle.putBoolean("is_me", isMe)
            val nickName = trackUserInfo?.nickName ?: App.instance.getString(2131952113)
            val title = alertAreaInfo.title
            bundle.putString("keyFriendName", nickName)
            bundle.putString("keyAreaName", title)
            if (AdsRecallState.instance != null) {
                AdsRecallState.report(event, bundle)
            }
        }

        /**
         * Each call launches another independent collector on the shared scope.
         */
        fun startListener() {
            scope.launch {
                trackingCollect()
            }
        }

        private suspend fun trackingCollect() {
            withContext(Dispatchers.IO) {
                // With collectLatest, a newer emission cancels unfinished work on the older one,
                // so only the latest user list is guaranteed to be fully processed.
                UsersDataManager.getInstance().trackFlow.collectLatest { response ->
                    val areas = DatabaseManager.instance.areaDao().getAll()
                    // A response with null data skips the whole emission, including the sex sync.
                    val userInfos = response.data ?: return@collectLatest
                    for (info in userInfos) {
                        if (info.trackState == 1 && info.trackingAllowedState == 1) {
                            val location = info.location
                            for (area in areas) {
                                if (area.whenFriend) {
                                    // The comparison is inclusive, so a distance exactly equal to
                                    // the radius counts as inside.
                                    val inArea = MapLocusViewModel.DistanceUtils.haversineDistance(
                                        area.lat, area.lng,
                                        location.latitude, location.longitude
                                    ) <= area.radius
                                    // The area is identified by its coordinates, and only the
                                    // first returned row is used as the previous state.
                                    val history = DatabaseManager.instance.alertDao().getAreaHistory(0, info.trackId, area.lat, area.lng)
                                    // -1: no record yet, 0: last record was an entry, 1: last record was a leave
                                    val lastState = if (history.isEmpty()) -1 else if (!history[0].isEnter) 1 else 0
                                    // A new row is written only on a change. For example, last
                                    // entry plus now outside writes a leave, last leave plus now
                                    // inside writes an entry, and no record writes the current
                                    // state. A repeated state writes nothing.
                                    if (lastState == -1 || (if (lastState == 0) !inArea else inArea)) {
                                        // Recording does not depend on the notify flags. With
                                        // isEnter true and isLeave false, a leave is still stored
                                        // but no event is reported.
                                        val notify = (inArea && area.isEnter) || (!inArea && area.isLeave)
                                        if (notify) {
                                            showAreaAlert(info, area, inArea, false)
                                        }
                                        val nickName = info.nickName
                                        val alertInfo = AlertInfo(
                                            trackerUserId = info.trackId,
                                            nickName = nickName,
                                            sex = info.sex,
                                            locationAddress = area.locationAddress,
                                            areaTitle = area.title,
                                            lat = area.lat,
                                            lng = area.lng,
                                            isEnter = inArea,
                                            isMe = false,
                                        )
                                        DatabaseManager.instance.alertDao().insertAlertInfo(alertInfo)
                                    }
                                }
                            }
                        }
                        // Runs for every user in the response, including users skipped by the
                        // tracking-state check.
                        updateUserSex(info)
                    }
                }
            }
        }

        /**
         * Compares the first history row for this trackId with the current sex, and rewrites sex
         * for that trackId only when they differ. A user with no history is left untouched.
         */
        private suspend fun updateUserSex(info: TrackUserInfo) {
            val history = DatabaseManager.instance.alertDao().getUserHistory(info.trackId)
            val latest = if (history.isEmpty()) null else history[0]
            if (latest == null) {
                return
            }
            if (latest.sex != info.sex) {
                DatabaseManager.instance.alertDao().updateSex(info.sex, info.trackId)
            }
        }
    }
}
