/*
 * Constrains a guide card so its bottom sits on the reference's top, spanning parent start to end
 * with a fixed-percent width.
 */
package com.brivono.finder.torres.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class GuideCardConstraints(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(x0: ConstrainScope) {
        x0.bottom.linkTo(reference.top)
        x0.start.linkTo(x0.parent.start)
        x0.end.linkTo(x0.parent.end)
        x0.width = Dimension.percent(0.7111111f)
        // Relinking with a bias above 0.5 shifts the card toward the end edge rather than centring
        // it.
        x0.linkTo(start = x0.parent.start, end = x0.parent.end, bias = 0.7307692f)
    }
}
