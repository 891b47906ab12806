/*
 * Keeps friendList in step with the user manager's track flow, keeping only entries whose
 * trackingAllowedState is 1.
 */
package com.brivono.finder.torres.distance

import com.brivono.finder.torres.manager.UsersDataManager

internal suspend fun MapDistanceViewModel.collectTrackUsers() {
    // A null or empty payload clears the list rather than keeping stale friends.
    UsersDataManager.getInstance().trackFlow.collect {
        val list = it.data
        if (list?.isNotEmpty() == true) {
            val filteredList = list.filter { it.trackingAllowedState == 1 }
            friendList.value = filteredList
        } else {
            friendList.value = emptyList()
        }
    }
}
