/*
 * Adapts setDesignInfoProvider into a semantics lambda, attaching the given Measurer's design info
 * to whichever node's semantics it configures.
 */
package com.brivono.finder.torres.map

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class MainBottomPageSemanticsLambda(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        setDesignInfoProvider(receiver, measurer)
    }
}
