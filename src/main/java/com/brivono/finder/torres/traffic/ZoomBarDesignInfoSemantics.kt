/*
 * A semantics lambda with the same effect as the market one: it sets the receiver's
 * designInfoProvider to the Measurer passed in, for the zoom bar layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivono.finder.torres.traffic

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ZoomBarDesignInfoSemantics(private val measurer: Measurer):
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = measurer
    }
}
