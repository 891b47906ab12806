package com.brivono.finder.torres.locus

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

/**
 * Callbacks of the locus-area screens, chosen by kind. Kind 3: the constraint set of
 * TrafficFlowPage.Root (banner and title bar on top, the map below them, the legend bar at the
 * bottom, focus and zoom buttons stacked above it at the end).
 */
class LocusActionLambda(private val owner: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            3 -> with(param as ConstraintSetScope) {
                val topAd = createRefFor("topAd")
                val titleBar = createRefFor("titleBar")
                val map = createRefFor("map")
                val trafficJamBar = createRefFor("trafficJamBar")
                val focusing = createRefFor("focusing")
                val zoomBar = createRefFor("zoomBar")
                constrain(topAd) { top.linkTo(parent.top); centerHorizontallyTo(parent) }
                constrain(titleBar) { top.linkTo(topAd.bottom); centerHorizontallyTo(parent) }
                constrain(map) {
                    top.linkTo(titleBar.bottom)
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                    height = Dimension.fillToConstraints
                }
                constrain(trafficJamBar) { bottom.linkTo(parent.bottom, 24.dp); centerHorizontallyTo(parent) }
                constrain(focusing) { bottom.linkTo(trafficJamBar.top, 16.dp); end.linkTo(parent.end, 16.dp) }
                constrain(zoomBar) { bottom.linkTo(focusing.top, 12.dp); end.linkTo(parent.end, 16.dp) }
            }
        }
    }
}
