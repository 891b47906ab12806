package model

import tracking.nano.Track

/**
 * One outcome of the tracking-user cache: code 0 with the users, 1 when there are none, 2 when
 * the request failed (data is null then).
 */
data class TrackInfoResponse(val code: Int, val data: List<Track.TrackUserInfo>?)
