/*
 * Holds the state for the permission pages and a main-thread handler. Its pending callbacks and
 * messages are all removed in onCleared, so none of them run after the view model is cleared.
 */
package com.brivono.finder.torres.guide

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class PermissionViewModel : ViewModel() {
    val text = mutableStateOf("")
    val visible = mutableStateOf(false)
    var lastTimestamp = 0L
    val delayMillis = 2_000L
    val handler = Handler(Looper.getMainLooper())

    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
    }
}
