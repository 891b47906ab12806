/*
 * Draws a 52 by 94 dp zoom bar background with two clickable icons centred on it, one pinned to
 * its top and one to its bottom. The top icon runs TrafficFlowRetryAction and the bottom icon runs
 * TrafficFlowRefreshAction for the view model. It compares helpersHashCode before and after
 * building the constraints and calls onHelpersChanged if they differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivono.finder.torres.traffic

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brivono.finder.torres.R

@Composable
fun ConstraintLayoutScope.ZoomBarConstraintContent(
    viewModel: TrafficFlowViewModel,
    onHelpersChanged: () -> Unit
) {
    val helpersHashSore = helpersHashCode
    // This runs before createRefs, so the ref named reset declared below does not shadow this
    // call.
    reset()
    val (zoom, reset, home) = createRefs()

    Image(
        painter = painterResource(id = R.drawable.ic_zoom_bg), contentDescription = "",
        modifier = Modifier
            .size(width = 52.dp, height = 94.dp)
            .constrainAs(zoom) {
            }
    )

    Image(
        painter = painterResource(id = R.drawable.ic_traffic_flow),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(reset) {
                top.linkTo(zoom.top)
                start.linkTo(zoom.start)
                end.linkTo(zoom.end)
            }
            .clickable(onClick = remember(viewModel) { TrafficFlowRetryAction(viewModel) })
    )

    Image(
        painter = painterResource(id = R.drawable.ic_refresh_req), contentDescription = null,
        modifier = Modifier
            .constrainAs(home) {
                bottom.linkTo(zoom.bottom)
                start.linkTo(zoom.start)
                end.linkTo(zoom.end)
            }
            .clickable(onClick = remember(viewModel) { TrafficFlowRefreshAction(viewModel) })
    )

    if (helpersHashSore != helpersHashCode) {
        onHelpersChanged()
    }

}
