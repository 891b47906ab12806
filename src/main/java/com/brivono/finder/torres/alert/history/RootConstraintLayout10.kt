/*
 * Composable wrapper that has the Measurer create its design elements first and then renders the
 * given content in the same composition.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.Measurer

class RootConstraintLayout10(private val measurer: Measurer,private val content: @Composable () -> Unit): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        measurer.createDesignElements()
        content()
    }
}
