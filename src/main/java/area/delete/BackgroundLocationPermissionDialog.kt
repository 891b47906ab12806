/*
 * Shows a full-width dialog asking for background location permission, but only when the area
 * model's flag is set and the permission is not already granted. The same flag is passed to the
 * content, so either dismissing the dialog or tapping its button hides it.
 */
package area.delete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.brivono.finder.torres.alert.AlertAreaModel

object BackgroundLocationPermissionDialog {

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun PermissionDialog(
        permissionState: PermissionState?,
        areaModel: AlertAreaModel = viewModel()
    ) {
        // This holds the model's own state object, so setting showDialog.value to false here or in
        // the content changes the model's flag and removes the dialog on recomposition.
        val showDialog = remember { areaModel.needBackgroundPermission }
        val isPreview = LocalInspectionMode.current
        // The layout preview always shows the dialog
        if (!isPreview) {
            if (!showDialog.value) return
            // A null permission state never counts as granted, so the dialog still shows.
            if (permissionState?.status == PermissionStatus.Granted) return
        }

        Dialog(
            onDismissRequest = remember {
                { showDialog.value = false }
            },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            ),
        ) {
            PermissionDialogContent(permissionState = permissionState, showDialog = showDialog)
                .Content()
        }
    }


}
