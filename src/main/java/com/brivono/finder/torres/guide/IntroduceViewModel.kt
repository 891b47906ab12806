package com.brivono.finder.torres.guide

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * Holds the intro screen's text and flag as Compose state, so changes trigger recomposition.
 */
class IntroduceViewModel : ViewModel() {
    val text = mutableStateOf("")
    val flag = mutableStateOf(false)
    // True while the guide ad is on its way; the loading overlay shows meanwhile.
    val guideVisible = mutableStateOf(false)
    // Set in onCreate from the launch source.
    val pageName = mutableStateOf("")

    init {
        Handler(Looper.getMainLooper())
    }
}
