/*
 * Pins a composable's end 26 dp inside the end of endReference and links its top and bottom to
 * boundsReference, as a reusable ConstraintLayout constrainAs block.
 */
package com.brivono.finder.torres.map

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndOffsetConstraints(
    private val endReference: ConstrainedLayoutReference,
    private val boundsReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope
            .apply {
                end.linkTo(endReference.end, 26.dp)
                // Linking top and bottom to the same reference centers a shorter item vertically
                // within those bounds.
                top.linkTo(boundsReference.top)
                bottom.linkTo(boundsReference.bottom)
            }
    }
}
