/*
 * Constrains a composable horizontally between startRef's end and endRef's start, and centres it
 * vertically by linking both top and bottom to parentRef.
 */
package com.brivono.finder.torres.map

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ControlsConstraints(
    private val parentRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val startRef: ConstrainedLayoutReference,
) : ((ConstrainScope) -> Unit) {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parentRef.top)
            end.linkTo(endRef.start)
            start.linkTo(startRef.end)
            bottom.linkTo(parentRef.bottom)
        }
    }
}
