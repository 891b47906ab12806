/*
 * Places a button 54 dp above the parent's bottom edge, centred horizontally.
 */
package com.brivono.finder.torres.friend

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class ButtonBottomConstraint : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val button = p1 as ConstrainScope
        button.bottom.linkTo(button.parent.bottom, 54.dp)
        button.centerHorizontallyTo(button.parent)
        return Unit
    }
}
