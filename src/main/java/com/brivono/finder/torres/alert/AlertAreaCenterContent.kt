package com.brivono.finder.torres.alert

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp

/**
 * Emits the center children of AlertAreaPage. Each layoutId must match a ref in the surrounding
 * constraint set, or that child is placed unconstrained.
 */
internal class AlertAreaCenterContent(
    private val page: AlertAreaPage,
) {
    @Composable
    operator fun invoke() {
        Spacer(
            Modifier.layoutId("searchTopSpaceId")
                .height(16.dp)
        )
        val modifier = Modifier.layoutId("centerMap")
        page.infoCard.AreaGoogleMap(modifier)
        page.mapSearch(Modifier.layoutId("centerSearch"))
        page.mapBottomButton(Modifier.layoutId("centerMapButton"))
        // A zero-thickness transparent divider draws nothing. It only serves as a tagged
        // anchor that constraints can refer to.
        Divider(
            Modifier.layoutId("centerConfigTop"),
            0.dp, Color.Transparent
        )
    }
}
