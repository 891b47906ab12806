/*
 * Positions a composable against reference. Mode 0 puts its top 12 dp below the reference's bottom
 * and centres it horizontally in the parent. Any other mode puts its start 12 dp after the
 * reference's end and centres it vertically.
 */
package com.brivono.finder.torres.friend

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RelativeConstraint(
    private val reference: ConstrainedLayoutReference,
    private val mode: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val scope = p1 as ConstrainScope
        return when (mode) {
            0 -> {
                scope.top.linkTo(reference.bottom, 12.dp)
                scope.centerHorizontallyTo(scope.parent)
                Unit
            }

            else -> {
                scope.start.linkTo(reference.end, 12.dp)
                scope.centerVerticallyTo(scope.parent)
                Unit
            }
        }
    }
}
