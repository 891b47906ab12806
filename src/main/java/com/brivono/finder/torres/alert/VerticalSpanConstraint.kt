/*
 * Places an element between the bottom of one reference and the top of another. Mode 0 and every
 * other mode attach the same two links, so the mode does not change the result. The height is not
 * set to fill the gap.
 */
package com.brivono.finder.torres.alert

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class VerticalSpanConstraint(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
    private val mode: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) = with(constrain) {
        when (mode) {
            0 -> {
                top.linkTo(topRef.bottom)
                bottom.linkTo(bottomRef.top)
            }

            else -> {
                top.linkTo(topRef.bottom)
                bottom.linkTo(bottomRef.top)
            }
        }
    }
}
