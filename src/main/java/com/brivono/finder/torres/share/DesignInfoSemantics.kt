/*
 * Exposes the ConstraintLayout measurer as the design info provider through semantics, which needs
 * the suppressed visibility check because that property is internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brivono.finder.torres.share

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

internal class DesignInfoSemantics(
        private val measurer: Measurer
    ) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
        override fun invoke(semantics: SemanticsPropertyReceiver) {
            semantics.designInfoProvider = measurer
        }
    }
