/*
 * Constraint block that places a composable after startReference, reaching the parent's end, and
 * centers it vertically on topReference by linking both its top and bottom to it.
 */
package com.brivono.finder.torres.map

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MapFileCallback(
    val topReference: ConstrainedLayoutReference,
    val startReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit = constrainScope
        .run {
            top.linkTo(topReference.top)
            bottom.linkTo(topReference.bottom)
            end.linkTo(parent.end)
            start.linkTo(startReference.end)
        }
}
