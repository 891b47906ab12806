/*
 * Composable wrapper that renders the scan activity's CameraScreen.
 */
package com.brivono.finder.torres.friend

import androidx.compose.runtime.Composable

class ScanQRCodeContent(private val activity: ScanQRCodeActivity) {
    @Composable
    operator fun invoke() {
        activity.CameraScreen()
    }

}
