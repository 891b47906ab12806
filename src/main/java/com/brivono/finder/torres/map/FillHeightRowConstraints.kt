/*
 * Places a view in a row for a Compose ConstraintLayout: vertically inside topAnchor's box,
 * horizontally in the gap between the other two references.
 */
package com.brivono.finder.torres.map

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Pins the view between [startAnchor]'s end and [endAnchor]'s start, filling [topAnchor]'s height less a 6dp inset. */
class FillHeightRowConstraints(
    val startAnchor: ConstrainedLayoutReference,
    val topAnchor: ConstrainedLayoutReference,
    val endAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = topAnchor.top, margin = 6.dp)
        scope.bottom.linkTo(anchor = topAnchor.bottom, margin = 6.dp)
        scope.start.linkTo(anchor = startAnchor.end)
        scope.end.linkTo(anchor = endAnchor.start)
        // Without this the view would wrap its content and be centred between the links; with it,
        // a 48dp anchor gives a 36dp view after both 6dp margins.
        scope.height = Dimension.fillToConstraints
    }
}
