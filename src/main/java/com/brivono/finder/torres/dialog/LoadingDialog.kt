package com.brivono.finder.torres.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Busy indicator shown while [show] holds true; the caller clears it when the work ends, so taps
 * outside and the back key do not close it.
 */
@Composable
fun LoadingDialog(show: MutableState<Boolean>, properties: DialogProperties? = null) {
    if (!show.value) {
        return
    }
    Dialog(
        onDismissRequest = {},
        properties = properties ?: DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        Box(
            modifier = Modifier
                .size(96.dp)
                .background(Color(0xCC000000), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            LottieView(Modifier.size(64.dp))
        }
    }
}
