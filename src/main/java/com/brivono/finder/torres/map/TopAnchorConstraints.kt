package com.brivono.finder.torres.map

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Links the view's top to the anchor's top and spans it horizontally between the parent's
 * start and end.
 */
class TopAnchorConstraints(
    val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Only the top is linked, so the view's height comes from its own content rather than from the
     * anchor.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = scope.parent.start)
        scope.end.linkTo(anchor = scope.parent.end)
        scope.top.linkTo(anchor = anchor.top)
    }
}
