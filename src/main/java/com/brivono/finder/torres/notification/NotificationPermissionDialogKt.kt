/*
 * Shows the notification-permission dialog while the given boolean state is true and hides it when
 * the state becomes false. Closing by dismissal, by the close icon or by the enable button runs
 * the matching callback and then clears that state.
 */
@file:JvmName("NotificationPermissionDialogKt")

package com.brivono.finder.torres.notification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import app.analytics.EventTracker

@Preview(heightDp = 640, widthDp = 360)
@Composable
fun NotificationDialog(
    state: MutableState<Boolean>,
    onEnableClick: () -> Unit,
    onCloseClick: () -> Unit = {},
) {
    // The first state instance passed in is kept across recompositions
    val dialogState = remember { state }
    if (dialogState.value) {
        // The tracker call is skipped in previews and inspection mode, where no real app context
        // exists.
        if (!LocalInspectionMode.current) {
            val context = LocalContext.current
            // This runs during composition, so it repeats on every recomposition while the dialog
            // is shown.
            EventTracker.clearKey(context, "event_notifications_guide_page_show")
        }

        Dialog(
            onDismissRequest = {
                onCloseClick()
                dialogState.value = false
            }
        ) {
            // The content gets the remembered instance, so its buttons clear the same state this
            // function reads.
            NotificationDialogContent(
                onCloseClick = onCloseClick,
                onEnableClick = onEnableClick,
                visibleState = dialogState,
            )
        }
    }
}
