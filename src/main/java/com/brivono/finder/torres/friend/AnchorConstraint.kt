/*
 * Constraint block chosen by arg. Value 0 pins the top to the parent's top, and 1 pins the end 16
 * dp from the parent's end and centres vertically. Any other value returns p1 cast to String.
 */
package com.brivono.finder.torres.friend

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class AnchorConstraint(private val arg: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (arg) {
            0 -> {
                val title = p1 as ConstrainScope
                title.top.linkTo(title.parent.top)
                return Unit
            }

            1 -> {
                val picture = p1 as ConstrainScope
                picture.end.linkTo(picture.parent.end, 16.dp)
                picture.centerVerticallyTo(picture.parent)
                return Unit
            }

            // Identity mapping for strings
            else -> return p1 as String
        }
    }
}
