// Stand-in for AnyPopDialog-Compose (com.melody.dialog.any_pop, not served here): a dialog that
// pops its content from one edge of the screen. The members the app calls: AnyPopDialog,
// AnyPopDialogProperties and DirectionState.
package com.melody.dialog.any_pop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** The screen edge the dialog content sits against. */
enum class DirectionState { TOP, LEFT, RIGHT, BOTTOM, CENTER }

class AnyPopDialogProperties(
    val direction: DirectionState = DirectionState.BOTTOM,
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
)

/**
 * Shows [content] against the edge given by [properties]; [onDismiss] runs on back, on a tap
 * outside the content, or once [isActiveClose] turns true.
 */
@Composable
fun AnyPopDialog(
    modifier: Modifier = Modifier,
    isActiveClose: Boolean = false,
    properties: AnyPopDialogProperties,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    LaunchedEffect(isActiveClose) {
        if (isActiveClose) onDismiss()
    }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = properties.dismissOnBackPress,
            dismissOnClickOutside = properties.dismissOnClickOutside,
            usePlatformDefaultWidth = false,
        ),
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = properties.dismissOnClickOutside,
                    onClick = onDismiss,
                ),
            contentAlignment = when (properties.direction) {
                DirectionState.TOP -> Alignment.TopCenter
                DirectionState.LEFT -> Alignment.CenterStart
                DirectionState.RIGHT -> Alignment.CenterEnd
                DirectionState.BOTTOM -> Alignment.BottomCenter
                DirectionState.CENTER -> Alignment.Center
            },
        ) {
            // Taps on the content itself must not reach the dismissing background.
            Box(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                )
            ) {
                content()
            }
        }
    }
}
