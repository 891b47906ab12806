/*
 * Stretches a composable across the parent's width and hangs its top from one of two references,
 * chosen by a shared Boolean state each time the block runs.
 */
package com.brivono.finder.torres.map

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ExpandedStateConstraints(
    private val topReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference,
    private val expandedState: MutableState<Boolean>
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope): Unit = constraintScope
        .run {
            start.linkTo(parent.start)
            // True places it under topReference, false under bottomReference.
            top.linkTo(
                if (expandedState.value) topReference.bottom else bottomReference.bottom
            )
            end.linkTo(parent.end)
        }
}
