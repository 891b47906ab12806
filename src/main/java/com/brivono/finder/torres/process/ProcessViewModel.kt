package com.brivono.finder.torres.process

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * Holds whether the guide dialog is shown; ActionCallback kind 3 hides it before running the
 * guide action.
 */
class ProcessViewModel : ViewModel() {
    val showDialog = mutableStateOf(false)
}
