/*
 * Wraps a RecallTestActivity so its TestScreen composable can be called as a composable function
 * object.
 */
package com.brivono.finder.torres.recall

import androidx.compose.runtime.Composable

/**
 * RecallTestActivity 的 ContentLambda2 类。
 */
class RecallTestContentLambda2(
    private val activity: RecallTestActivity
) {

    @Composable
    operator fun invoke() {
        activity.TestScreen()
    }
}
