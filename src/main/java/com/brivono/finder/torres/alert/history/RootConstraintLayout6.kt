/*
 * Composable wrapper that renders its held content directly when invoked, adding nothing before or
 * after that call.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.MotionLayoutScope

class RootConstraintLayout6(private val scope: MotionLayoutScope, private val content: @Composable () -> Unit): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }

}
