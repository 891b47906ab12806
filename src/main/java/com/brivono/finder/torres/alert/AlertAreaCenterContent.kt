/*
 * Emits the center region of an AlertAreaPage: a 16 dp spacer, the map, the search bar, the map
 * button and an invisible divider. Each child is tagged with a layoutId so the parent layout can
 * place it by that id, and renaming an id here means renaming it wherever the layout refers to it.
 */
package com.brivono.finder.torres.alert

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp

internal class AlertAreaCenterContent(
    private val page: AlertAreaPage,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low flag bits equal 2 and the composer allows
        // skipping. For example, changed = 2 while skipping jumps to the group end, while changed
        // = 3 always draws.
        if (!((changed and 3) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1814250695, changed, -1,
                    "com.brivono.finder.torres.alert.AlertAreaPage.Center.<anonymous> (AlertAreaPage.kt:205)"
                )
            }
            Spacer(
                Modifier.layoutId("searchTopSpaceId")
                    .height(16.dp),
                composer, 0
            )
            val modifier = Modifier.layoutId("centerMap")
            page.mapContent.Render(modifier, null, composer, 0)
            page.mapSearch(Modifier.layoutId("centerSearch"), null, composer, 0)
            page.mapBottomButton(Modifier.layoutId("centerMapButton"), null, composer, 0)
            // Zero thickness and a transparent color make this divider a layout anchor with no
            // visible line.
            Divider(
                Modifier.layoutId("centerConfigTop"),
                0.dp, Color.Transparent, composer, 384, 2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }
}
