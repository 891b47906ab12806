/*
 * Shows a bottom-anchored popup for adding a friend whenever the view model's friendDialogVisible
 * flag is true. showDialog records a page-show event outside previews and hosts AnyPopDialog
 * around onContentLayout. The dialog's own dismiss and the content's dismiss callback both set
 * that flag false, which removes the dialog from composition.
 */
package app.addfriend.ui

import android.app.Activity
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import app.analytics.EventTracker
import com.brivono.finder.torres.map.MainMapViewModel as MapUiState
import com.melody.dialog.any_pop.DirectionState
import com.melody.dialog.any_pop.AnyPopDialog
import com.melody.dialog.any_pop.AnyPopDialogProperties
import ui.compose.common.NoIndication

class AddFriendDialog {

    @androidx.compose.ui.tooling.preview.Preview
    @Composable
    fun onContentLayout(mapController: MapUiState,activity: Activity, onDismissRequest: () -> Unit){
        CompositionLocalProvider (
            LocalIndication provides NoIndication,
        ) {
            // The trailing () invokes the value AddFriendDialogContent returns, and that call is
            // what emits the content.
            AddFriendDialogContent(onDismissRequest = onDismissRequest, mapState = mapController, activity = activity)()
        }
    }

    @Composable
    fun showDialog(mapController: MapUiState,activity: Activity) {
        val state = remember { mapController.friendDialogVisible }
        if (!state.value) {
            return
        }
        // The show event fires once each time the dialog becomes visible, but not in
        // previews.
        if (!LocalInspectionMode.current) {
            // Keyed on Unit, the effect runs when it enters composition, so hiding and reshowing
            // restarts it while plain recomposition does not.
            LaunchedEffect(Unit) {
                EventTracker.clearKey(null, "event_friend_details_add_page_show")
            }

        }
        AnyPopDialog(
            properties = remember { AnyPopDialogProperties(DirectionState.BOTTOM) },
            onDismiss = { state.value =false },
            content = {
                onContentLayout(mapController,activity) {
                    state.value =false
                }
            },
        )
    }
}
