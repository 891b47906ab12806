/*
 * Places a composable in a ConstraintLayout between two horizontal neighbours and stretches it to
 * the vertical span of a third reference. As a Function1 over ConstrainScope, it can be handed
 * straight to constrainAs.
 */
package com.brivono.finder.torres.map

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MainPageConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val topRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    public override operator fun invoke(its: ConstrainScope): Unit {
        its.start.linkTo(
            anchor = startRef.end
        )
        its.top.linkTo(
            anchor = topRef.top,
            margin = 6.dp
        )
        its.bottom.linkTo(
            anchor = topRef.bottom,
            margin = 6.dp
        )
        its.end.linkTo(
            anchor = endRef.start
        )
        // With both 6dp margins, a 48dp-tall topRef leaves a 36dp-tall element.
        its.height = Dimension.fillToConstraints
    }
}
