package com.brivono.finder.torres.map

import android.text.TextUtils
import com.brivono.finder.torres.manager.UsersDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking.nano.Track.TrackUserInfo

internal suspend fun MainMapViewModel.observeTrackUsers(info: TrackUserInfo) {
    UsersDataManager.getInstance().trackFlow.collect { rsps ->
        val tracks = rsps.data
        if (tracks != null) {
            // Picks the entry with the same trackId only if its allowed state, sex or track state
            // differs from info; unchanged entries publish nothing.
            val update = tracks.find { item ->
                TextUtils.equals(item.trackId, info.trackId)
                        && !(item.trackingAllowedState == info.trackingAllowedState
                        && item.sex == info.sex
                        && item.trackState == info.trackState)
            }

            withContext(Dispatchers.Main) {
                if (update != null) {
                    // Later emissions are still compared with the passed info, not with the last
                    // applied update.
                    mapState.value = mapState.value.copy(
                        info = update,
                        time = System.currentTimeMillis()
                    )
                }
            }
        }
    }
}
