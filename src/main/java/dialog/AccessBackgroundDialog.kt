/*
 * Shows the background-access dialog only while dialogState is true. A back press triggers
 * onDismissRequest, which clears the state and calls onDismiss, and outside taps do not dismiss
 * the dialog.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Preview
@Composable
fun ShowAccessBackgroundDialog(
    dialogState:MutableState<Boolean>,
    onDismiss:()->Unit,
){
    // remember keeps the first state object passed in, so a different MutableState given on a
    // later recomposition is ignored.
    val showState = remember { dialogState }
    if(!showState.value) return
    Dialog(
        onDismissRequest = {
            showState.value = false
            onDismiss.invoke()
        },
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = true
        )
    ) {
        AccessBackgroundContent(onDismiss,showState)
    }
}
