package com.brivono.finder.torres.weather

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Pins the end to the parent and centres vertically on [reference].
class ReferenceConstraints(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        // The 20dp margin keeps the end inset from the parent's end edge.
        receiver.end.linkTo(receiver.parent.end, 20.dp)
        // With default bias this centres the item between the reference's top and bottom.
        receiver.linkTo(reference.top, reference.bottom)
    }
}
