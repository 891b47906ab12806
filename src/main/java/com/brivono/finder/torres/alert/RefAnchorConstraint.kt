/*
 * Anchors an element to a reference. Anchor 0 aligns their tops. Anchor 1 fills the space from
 * below the reference to the parent's bottom. Anchor 2 places the element below the reference,
 * centered horizontally in the parent. Any other value simply places it below the reference.
 */
package com.brivono.finder.torres.alert

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class RefAnchorConstraint(
    private val ref: ConstrainedLayoutReference,
    private val anchor: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = with(constrain) {
        when (anchor) {
            0 -> top.linkTo(ref.top)
            1 -> {
                top.linkTo(ref.bottom)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
            }

            2 -> {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(ref.bottom)
            }

            else -> top.linkTo(ref.bottom)
        }
    }
}
