/*
 * Centres the item horizontally on the reference's start edge by linking both its start and end to
 * it, and pins its bottom to the parent's bottom.
 */
package com.brivono.finder.torres.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceStartConstraints(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        val anchor = p1
        anchor.linkTo(reference.start, reference.start)
        anchor.bottom.linkTo(
            anchor = anchor.parent.bottom,
        )
    }
}
