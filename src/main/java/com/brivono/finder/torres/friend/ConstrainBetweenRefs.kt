/*
 * Constraint block that places an item between two references, 8 dp from each, centred vertically
 * in the parent. fillToConstraints makes its width fill the gap the two references leave, and
 * weight 1 lets it share space when it sits in a horizontal chain.
 */
package com.brivono.finder.torres.friend

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainBetweenRefs(
    private val leftRef: ConstrainedLayoutReference,
    private val rightRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerVerticallyTo(parent)
            start.linkTo(leftRef.end, margin = 8.dp)
            end.linkTo(rightRef.start, margin = 8.dp)
            horizontalChainWeight = 1f
            width = Dimension.fillToConstraints
        }
    }
}
