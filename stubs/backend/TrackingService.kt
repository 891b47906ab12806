package backend

import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import tracking.nano.Track

/**
 * Stands in for the tracking server (POST /tool-api/ptrack/...): gives each device a secure code
 * (track id), keeps whom each device tracks with the nickname, sex and track state it chose, and
 * stores the locations each device reports with their times. A friend's location and track are
 * shown only while the tracker's track state is 1 and the friend's last report allowed tracking
 * (trackingAllowedState 1). Days for get_user_track are read in this JVM's time zone.
 */
class TrackingService {
    private class Friend(var nickName: String, var sex: Int, var trackState: Int, var changed: Long)

    private class Point(val latitude: Double, val longitude: Double, val time: Long)

    private class Device(val trackId: String) {
        /** What the device last reported: 1 lets its trackers see it, 2 does not. */
        var trackingAllowedState = 2
        val friends = HashMap<String, Friend>()
        val points = ArrayList<Point>()
    }

    private val byAndroidId = HashMap<String, Device>()
    private val byTrackId = HashMap<String, Device>()
    private val random = SecureRandom()
    private var changes = 0L

    private fun device(androidId: String): Device = byAndroidId.getOrPut(androidId) {
        var code: String
        do {
            code = String(CharArray(8) { CODE_ALPHABET[random.nextInt(CODE_ALPHABET.length)] })
        } while (code in byTrackId)
        Device(code).also { byTrackId[code] = it }
    }

    private fun visible(friend: Friend, target: Device) = friend.trackState == 1 && target.trackingAllowedState == 1

    /** The tracker's friends, the one changed last first (the app reads the first as the one just added). */
    private fun users(tracker: Device): Array<Track.TrackUserInfo> =
        tracker.friends.entries.sortedByDescending { it.value.changed }.map { (trackId, friend) ->
            val target = byTrackId.getValue(trackId)
            Track.TrackUserInfo().apply {
                this.trackId = trackId
                nickName = friend.nickName
                sex = friend.sex
                trackState = friend.trackState
                trackingAllowedState = target.trackingAllowedState
                val last = target.points.lastOrNull()
                if (last != null && visible(friend, target)) {
                    location = Track.Location().apply {
                        latitude = last.latitude
                        longitude = last.longitude
                        currentTs = last.time
                    }
                    lastUpdateSiteTime = last.time
                }
            }
        }.toTypedArray()

    /** The device [trackId] names, unless it names none or [tracker] itself: the ids a tracker can add. */
    private fun friendDevice(tracker: Device, trackId: String): Device? = byTrackId[trackId]?.takeIf { it !== tracker }

    /** Adds or changes a friend; false when the code names no device or the tracker itself. */
    private fun upsert(tracker: Device, trackId: String, nickName: String, sex: Int, trackState: Int): Boolean {
        if (friendDevice(tracker, trackId) == null) return false
        val friend = tracker.friends.getOrPut(trackId) { Friend("", sex, 1, 0) }
        if (nickName.isNotEmpty()) friend.nickName = nickName
        friend.sex = sex
        if (trackState != 0) friend.trackState = trackState
        friend.changed = ++changes
        return true
    }

    fun register(backend: FinderBackend) {
        backend.post("/tool-api/ptrack/get_track_id", { Track.GetTrackIdRequest() }) { _, androidId ->
            val me = device(androidId)
            Track.GetTrackIdResponse().apply {
                trackId = me.trackId
                trackingAllowedState = me.trackingAllowedState
            }
        }
        backend.post("/tool-api/ptrack/check_track_user", { Track.CheckTrackUserRequest() }) { request, androidId ->
            Track.CheckTrackUserResponse().apply {
                isExist = friendDevice(device(androidId), request.trackId) != null
                // An id no device has, or the asker's own, is a parameter error (3), as the app reads it.
                status = if (isExist) 0 else 3
            }
        }
        backend.post("/tool-api/ptrack/add_tracking_user", { Track.AddTrackingUserRequest() }) { request, androidId ->
            val me = device(androidId)
            val added = upsert(me, request.trackId, request.nickName, request.sex, request.trackState)
            Track.AddTrackingUserResponse().apply {
                users = users(me)
                state = if (added) 0 else 1
            }
        }
        backend.post("/tool-api/ptrack/modify_tracking_user", { Track.ModifyTrackingUserRequest() }) { request, androidId ->
            val me = device(androidId)
            upsert(me, request.trackId, request.nickName, request.sex, request.trackState)
            Track.ModifyTrackingUserResponse().apply { users = users(me) }
        }
        backend.post("/tool-api/ptrack/remove_tracking_user", { Track.RemoveTrackingUserRequest() }) { request, androidId ->
            val me = device(androidId)
            me.friends.remove(request.trackId)
            Track.RemoveTrackingUserResponse().apply { users = users(me) }
        }
        backend.post("/tool-api/ptrack/get_tracking_users", { Track.GetTrackingUsersRequest() }) { _, androidId ->
            Track.GetTrackingUsersResponse().apply { users = users(device(androidId)) }
        }
        backend.post("/tool-api/ptrack/report_location", { Track.ReportLocationRequest() }) { request, androidId ->
            val me = device(androidId)
            if (request.trackingAllowedState != 0) me.trackingAllowedState = request.trackingAllowedState
            request.location?.let {
                val time = if (it.currentTs != 0L) it.currentTs else System.currentTimeMillis()
                me.points += Point(it.latitude, it.longitude, time)
            }
            Track.ReportLocationResponse()
        }
        backend.post("/tool-api/ptrack/get_user_track", { Track.GetUserTrackRequest() }) { request, androidId ->
            val me = device(androidId)
            val target = if (request.trackId.isEmpty()) me else byTrackId[request.trackId]
            val friend = me.friends[request.trackId]
            val shown = target != null && (target === me || (friend != null && visible(friend, target)))
            val day = runCatching { LocalDate.parse(request.ymd) }.getOrNull()
            Track.GetUserTrackResponse().apply {
                userTrack = if (!shown || day == null) arrayOf() else target!!.points
                    .filter { Instant.ofEpochMilli(it.time).atZone(ZoneId.systemDefault()).toLocalDate() == day }
                    .sortedBy { it.time }
                    .map {
                        Track.UserTrack().apply {
                            latitude = it.latitude
                            longitude = it.longitude
                            trackTimestamp = it.time
                        }
                    }.toTypedArray()
            }
        }
    }

    private companion object {
        /** No 0/O or 1/I, so a code read aloud or typed is not mistaken. */
        const val CODE_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}
