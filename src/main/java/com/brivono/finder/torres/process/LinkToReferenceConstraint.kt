/*
 * A constraint block that places a reference directly below another and stretches it between that
 * reference's start and end edges.
 */
package com.brivono.finder.torres.process

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class LinkToReferenceConstraint(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom)
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
        // Because of fillToConstraints, the width matches the span between the linked start and
        // end edges instead of wrapping the content.
        scope.width = Dimension.fillToConstraints
    }
}
