/*
 * Constraint block that centres an item vertically in the parent and starts it 8 dp after the end
 * of the given reference. No end constraint is set, so the item is held by its start edge only.
 */
package com.brivono.finder.torres.friend

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainStartToRefEnd(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerVerticallyTo(parent)
            start.linkTo(anchorRef.end, margin = 8.dp)
        }
    }
}
