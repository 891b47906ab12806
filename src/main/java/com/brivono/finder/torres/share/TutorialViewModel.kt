/*
 * Keeps the tutorial's title resource and current page index as observable Compose state, starting
 * on page 0.
 */
package com.brivono.finder.torres.share

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import com.brivono.finder.torres.R

class TutorialViewModel : ViewModel() {
    val titleResId = mutableIntStateOf(R.string.str_share_tutorial_title)
    val titleResIdState: MutableIntState = titleResId

    val pageIndex = mutableIntStateOf(0)
    val pageIndexState: MutableIntState = pageIndex
}
