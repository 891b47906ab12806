package com.brivono.finder.torres.main

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Full-size clickable constraint layout for the add-friend guide; tapping the background closes
 * the guide (the dialog state becomes false).
 */
@Composable
fun AddFriendGuideContent(
    context: Context,
    state: MutableState<Boolean>,
    viewModel: MainViewModel,
    fragment: TrackListFragment,
) {
    val onBackgroundClick: () -> Unit = remember(state) { { state.value = false } }
    ConstraintLayout(Modifier.fillMaxWidth().fillMaxHeight().clickable(onClick = onBackgroundClick)) {
        ConstraintLayoutContentLambda(this, fragment, viewModel, context, state).invoke()
    }
}
