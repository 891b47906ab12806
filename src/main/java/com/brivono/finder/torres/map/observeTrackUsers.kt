package com.brivono.finder.torres.map

import android.text.TextUtils
import com.brivono.finder.torres.manager.UsersDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking.nano.Track.TrackUserInfo

internal suspend fun MainMapViewModel.observeTrackUsers(info: TrackUserInfo) {
    var last = info
    UsersDataManager.getInstance().trackFlow.collect { rsps ->
        val tracks = rsps.data
        if (tracks != null) {
            // Picks the entry with the same trackId only if its allowed state, sex or track state
            // differs from the last published info; unchanged entries publish nothing.
            val update = tracks.find { item ->
                TextUtils.equals(item.trackId, info.trackId)
                        && !(item.trackingAllowedState == last.trackingAllowedState
                        && item.sex == last.sex
                        && item.trackState == last.trackState)
            }

            withContext(Dispatchers.Main) {
                if (update != null) {
                    last = update
                    mapState.value = mapState.value.copy(
                        info = update,
                        time = System.currentTimeMillis()
                    )
                }
            }
        }
    }
}
