package com.brivono.finder.torres.map

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Aligns the view's top and bottom with [topAnchor] and places it between [startAnchor]'s end
 * and [endAnchor]'s start.
 */
class ThreeWayRowConstraints(
    val topAnchor: ConstrainedLayoutReference,
    val endAnchor: ConstrainedLayoutReference,
    val startAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Linking top and bottom to topAnchor centres the view vertically on it when their heights
        // differ.
        scope.top.linkTo(anchor = topAnchor.top)
        scope.bottom.linkTo(anchor = topAnchor.bottom)
        // Horizontally it is centred in the gap when narrower than the gap.
        scope.end.linkTo(anchor = endAnchor.start)
        scope.start.linkTo(anchor = startAnchor.end)
    }
}
