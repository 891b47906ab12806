/*
 * Wraps an optional TrackUserInfo; a null value means no user info is held.
 */
package com.brivono.finder.torres.main

import tracking.nano.Track.TrackUserInfo

class TrackUserInfoHolder(
    val userInfo: TrackUserInfo?,
)
