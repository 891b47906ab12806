/*
 * Draws the track lines from the ViewModel's path states: the primary path as a faint dashed line
 * with start and end markers, and the secondary path, once it has points, as a blue dashed line
 * with a marker at its current end. Each animation step in the ViewModel replaces a path list,
 * which recomposes this content.
 */
package com.brivono.finder.torres.locus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.compose.Polyline

/**
 * Polyline渲染内容
 */
class MapPolylineContent(
    private val page: MapLocusPage,
    private val viewModel: MapLocusViewModel
) {

    @Composable
    operator fun invoke() {
        val trackLineColorSecondary = Color(0xFF2881FC)
        // Alpha 0x4D gives black at about 30 percent opacity; both lines share the 60 px dash, 20
        // px gap pattern and the same width.
        val lineColor = Color(0x4D000000)
        val trackLineWidth = 10f
        val pattern = listOf<PatternItem>(Dash(60f), Gap(20f))

        // remember keeps the same state objects across recompositions, and reading .value below
        // subscribes to them.
        val primaryPath = remember { viewModel.primaryPath }
        val secondaryPath = remember { viewModel.secondaryPath }

        // 绘制主轨迹
        Polyline(
            points = primaryPath.value,
            clickable = false,
            color = lineColor,
            endCap = RoundCap(),
            geodesic = true,
            jointType = 2,
            pattern = pattern,
            startCap = RoundCap(),
            tag = null,
            width = trackLineWidth,
            zIndex = 0f
        )
        // The end marker is added only with more than one point, so a single point gets one
        // marker.
        if (primaryPath.value.isNotEmpty()) {
            page.addMarkerLayout(primaryPath.value.first())
            if (primaryPath.value.size > 1) {
                page.addMarkerLayout(primaryPath.value.last())
            }
        }

        // 绘制辅助轨迹
        if (secondaryPath.value.isNotEmpty()) {
            // Unlike the primary line, this one is drawn only when it has points.
            Polyline(
                points = secondaryPath.value,
                clickable = false,
                color = trackLineColorSecondary,
                endCap = RoundCap(),
                geodesic = true,
                jointType = 2,
                pattern = pattern,
                startCap = RoundCap(),
                tag = null,
                width = trackLineWidth,
                zIndex = 0f
            )
            // The marker follows the last drawn secondary point as the animation advances.
            page.addMeMarkerLayout(secondaryPath.value.last())
        }
    }
}
