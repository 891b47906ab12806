/*
 * Places a header 26dp from parentRef's start, with a 32dp top margin and its bottom linked to
 * parentRef's bottom, so its height wraps content.
 */
package com.brivono.finder.torres.map

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class HeaderConstraints(
    private val parentRef: ConstrainedLayoutReference,
) : ((ConstrainScope) -> Unit) {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parentRef.start, 26.dp)
            top.linkTo(parentRef.top, 32.dp)
            bottom.linkTo(parentRef.bottom)
            height = Dimension.wrapContent
        }
    }
}
