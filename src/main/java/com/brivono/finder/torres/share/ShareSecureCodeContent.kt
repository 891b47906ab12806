/*
 * Builds the screen body: a title bar, then a box filling the remaining height. The box holds a
 * state view fed by the view model's UI state, with a callback that reloads the secure code.
 */
package com.brivono.finder.torres.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.brivono.finder.torres.ui.state.UiState
import ui.state.UIStateView

@Composable
private fun ShareSecureCodeActivity.ShareSecureCodeBody(
    viewModel: QrViewModel,
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        TitleBar()
        // weight(1f) gives the box all the height left below TitleBar.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)) {
            // remember keeps the same holder across recompositions, and reading its value here
            // ties this scope to its changes.
            val uiState = remember { viewModel.uiStateHolder }
            UIStateView(Modifier, uiState.value) {
                viewModel.loadSecureCodeAndUpdateUiState()
            }
            // Content is drawn over the state view only after loading reports SUCCESS.
            if (uiState.value == UiState.SUCCESS) {
                Content()
            }
        }
    }
}
