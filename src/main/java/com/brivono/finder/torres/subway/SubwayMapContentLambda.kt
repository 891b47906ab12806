/*
 * Draws the subway map screen and overlays AdLoadingDialog, shown according to
 * activity.visibleState. Its dismiss request does nothing.
 */
package com.brivono.finder.torres.subway

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brivono.finder.torres.dialog.AdLoadingDialog

class SubwayMapContentLambda(private val activity: SubwayMapActivity) {

    @Composable
    operator fun invoke() {
        activity.composeSubwayMap(activity.viewModel)

        // remember keeps the state object read on first composition.
        val visibleState = remember { activity.visibleState }
        val visible = visibleState.value
        val onDismiss = remember<() -> Unit> { {} }
        AdLoadingDialog(
            visible,
            onDismissRequest = onDismiss
        )
    }
}
