/*
 * Renders the main map layout through MainPage and, outside previews, adds a full-width white
 * spacer sized to the navigation bar. Because the class has an operator invoke, an instance is
 * called like a composable function with its three dependencies already bound.
 */
package com.brivono.finder.torres.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.zenralix.matrix.SystemInfo
import ui.compose.common.pxToDp

class ContentWidgetLambda(
    private val mainPage: MainPage,
    private val viewModel: MainMapViewModel,
    private val activity: MainMapActivity
) {

    @Composable
    operator fun invoke() {
        mainPage.OnMainLayout(
            viewModel,
            activity
        )
        // Previews set LocalInspectionMode, so the spacer and its SystemInfo height lookup are
        // skipped there.
        val inspectionMode = LocalInspectionMode.current
        if (!inspectionMode) {
            val context = LocalContext.current
            // 底部留出与导航栏等高的白色区域
            val modifier = Modifier.fillMaxWidth().height(
                SystemInfo.getNavigationBarHeight(context).pxToDp()
            ).background(
                color = Color.White
            )
            Spacer(
                modifier = modifier
            )
        }
    }
}
