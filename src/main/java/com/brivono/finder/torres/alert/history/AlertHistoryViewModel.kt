package com.brivono.finder.torres.alert.history

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivono.finder.torres.database.AlertInfo

/**
 * Holds the search query as Compose state and one-shot events as LiveData.
 */
class AlertHistoryViewModel : ViewModel() {

    val query: MutableState<String> = mutableStateOf("")
    val event = MutableLiveData<AlertHistoryEvent>()
    val maxItems = 10

    var text = ""

    /** The history shown is the given alert's user: their id is queried, their name titles the page. */
    fun setInfo(info: AlertInfo) {
        text = info.trackerUserId
        query.value = info.nickName
    }

    abstract class AlertHistoryEvent {
        object BackPressed : AlertHistoryEvent()
    }
}
