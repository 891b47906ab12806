package com.brivono.finder.torres.alert.history

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the search query as Compose state and one-shot events as LiveData.
 */
class AlertHistoryViewModel : ViewModel() {

    val query: MutableState<String> = mutableStateOf("")
    val event = MutableLiveData<AlertHistoryEvent>()
    val maxItems = 10

    var text = ""

    abstract class AlertHistoryEvent {
        class BackPressed : AlertHistoryEvent() {
            companion object {
                @JvmField
                val instance = BackPressed()
            }
        }
    }
}
