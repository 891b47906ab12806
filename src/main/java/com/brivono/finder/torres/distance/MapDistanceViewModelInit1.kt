package com.brivono.finder.torres.distance

import com.brivono.finder.torres.manager.DataManager

internal suspend fun MapDistanceViewModel.collectTrackUsers() {
    DataManager.getInstance().trackUserFlow.collect {
        val list = it.trackUsers
        if (list?.isNotEmpty() == true) {
            // Only users whose trackingAllowedState is 1 are kept; a null or empty list clears
            // friendList.
            val filteredList = list.filter { it.trackingAllowedState == 1 }
            friendList.value = filteredList
        } else {
            friendList.value = emptyList()
        }
    }
}
