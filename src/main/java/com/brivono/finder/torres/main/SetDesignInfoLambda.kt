/*
 * Semantics lambda that publishes the stored Measurer as the node's designInfoProvider.
 */
package com.brivono.finder.torres.main

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

class SetDesignInfoLambda(private val measurer: Measurer) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The untyped entry casts and forwards; any other argument type throws ClassCastException.
        invoke(p1 as SemanticsPropertyReceiver)
    }

    fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = this.measurer
    }
}
