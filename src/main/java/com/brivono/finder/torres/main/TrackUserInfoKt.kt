/*
 * Shared helpers around TrackUserInfo, with no state beyond one empty holder.
 */
package com.brivono.finder.torres.main

import tracking.nano.Track.TrackUserInfo

val emptyUserInfoHolder = TrackUserInfoHolder(null)

/**
 * Only 1 and 3 have their own result; every other sex value, including the sample's 2, falls to
 * else.
 */
fun TrackUserInfo.sexIconResId(): Int =
    when (sex) {
        1 -> 2131231813
        3 -> 2131231814
        else -> 2131231815
    }

fun sampleUserInfo(): TrackUserInfo =
    TrackUserInfo().apply {
        trackId = "-1"
        nickName = "Sample User"
        trackingAllowedState = 2
        trackState = 2
        sex = 2
    }
