/*
 * Receives each track list response, finds the entry whose trackId matches the currently shown
 * user, and hands it to InitUserUpdateAction on the main dispatcher.
 */
package com.brivono.finder.torres.friend

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import model.TrackInfoResponse

class TrackListCollector(private val viewModel: FriendSettingViewModel) : FlowCollector<TrackInfoResponse> {
    override suspend fun emit(value: TrackInfoResponse) {
        // Refreshes the shown user from the latest track list
        val userList = value.data ?: return
        val data = userList.firstOrNull {
            // TextUtils.equals treats two null ids as equal; when nothing matches, data is null
            // and the shown user stays unchanged.
            TextUtils.equals(it.trackId, viewModel.currentUserInfo.value.trackId)
        }
        withContext(Dispatchers.Main) {
            InitUserUpdateAction(data, viewModel).run()
        }
    }
}
