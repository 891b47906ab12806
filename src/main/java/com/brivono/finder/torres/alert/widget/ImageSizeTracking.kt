/*
 * Mirrors every change of imageSizeState into the view model and realImageSizeState, converting
 * pixels to dp, and then has the view model recheck the current location.
 */
package com.brivono.finder.torres.alert.widget

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brivono.finder.torres.alert.AlertAreaModel

suspend fun trackImageSize(
    imageSizeState: MutableFloatState,
    density: Float,
    viewModel: AlertAreaModel,
    realImageSizeState: MutableState<Dp>
) {
    // collect suspends, so this runs until the caller's coroutine is cancelled.
    snapshotFlow { imageSizeState.floatValue }.collect {
        // For example, 600 px at density 3.0 gives 200 dp.
        val radius = (imageSizeState.floatValue / density).dp
        viewModel.radius = radius.value
        realImageSizeState.value = radius
        viewModel.checkCurrentLocationInside()
    }
}
