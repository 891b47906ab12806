/*
 * Stretches an element vertically to fill the gap between the bottom of one reference and the top
 * of another.
 */
package com.brivono.finder.torres.alert

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillBetweenConstraint(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = with(constrain) {
        top.linkTo(topRef.bottom)
        bottom.linkTo(bottomRef.top)
        // Without this line, the element keeps its own height and is centered in the gap.
        height = Dimension.fillToConstraints
    }
}
