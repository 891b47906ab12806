package com.brivono.finder.torres.map

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Links the view's bottom to the parent's bottom and its top to [topAnchor]'s top with a 16dp
 * margin, and spans it from the parent's start to [startAnchor]'s start.
 */
class BottomAndTopSpacingConstraints(
    val topAnchor: ConstrainedLayoutReference,
    val startAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // The top sits 16dp below topAnchor's top, not below its bottom.
        scope.top.linkTo(topAnchor.top, margin = 16.dp)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        // The end meets startAnchor's start, so the view fills the space before startAnchor.
        scope.end.linkTo(startAnchor.start)
    }
}
