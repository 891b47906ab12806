package com.brivono.finder.torres.map

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Pins the view between [anchor]'s end and [endAnchor]'s start, filling [anchor]'s height less a 6dp inset. */
class EndFillHeightConstraints(
    val anchor: ConstrainedLayoutReference,
    val endAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The view spans the space after anchor and before endAnchor.
        scope.start.linkTo(anchor = anchor.end)
        scope.end.linkTo(anchor = endAnchor.start)
        scope.top.linkTo(anchor = anchor.top, margin = 6.dp)
        scope.bottom.linkTo(anchor = anchor.bottom, margin = 6.dp)
        // The height becomes the gap between the inset links: an anchor 60dp tall gives 60 − 6 − 6
        // = 48dp.
        scope.height = Dimension.fillToConstraints
    }
}
