package model

import com.google.android.gms.maps.model.LatLng
import tracking.nano.Track.TrackUserInfo

/**
 * What a map screen shows: the selected user ([isMe] or [trackedUser], picked at [timeStamp]) and
 * the located point ([latLng] with its [address], for [info], found at [time]; [locateMe] when it
 * is the own or a default position).
 */
data class GuideStep(
    val locateMe: Boolean = false,
    val latLng: LatLng = LatLng(0.0, 0.0),
    val address: String = "",
    val info: TrackUserInfo? = null,
    val time: Long = 0L,
    val isMe: Boolean = false,
    val trackedUser: TrackUserInfo? = null,
    val timeStamp: Long = 0L,
) {
    val position: LatLng get() = latLng
    val isMine: Boolean get() = locateMe
    val locationText: String get() = address
    val userInfo: TrackUserInfo? get() = info
    val label: String get() = address
    val useLabelFormat: Boolean get() = locateMe

    /** No tracked user with a reported location is selected. */
    val isDefaultUser: Boolean get() = trackedUser?.location == null

    val currentPathPoint: LatLng?
        get() = trackedUser?.location?.let { LatLng(it.latitude, it.longitude) }

    /** Changes when the camera should move: another point, or the same one asked for again. */
    fun locationKey(): String = "${latLng.latitude},${latLng.longitude},$timeStamp"

    /** Changes when the marker content must be drawn again. */
    fun markerKey(): String = "${locationKey()},$address,$time,${info?.sex},${info?.nickName}"

    /** No point has been located yet. */
    fun isBusy(): Boolean = time == 0L

    /** A tracked user is selected but has reported no location. */
    fun hasError(): Boolean = !isMe && trackedUser != null && trackedUser.location == null

    /** There is no located place to share. */
    fun isDisabled(): Boolean = address.isEmpty()
}
