/*
 * Wraps the activity's MainContentView in a callable object, so setContent can invoke it as a
 * composable.
 */
package com.brivono.finder.torres.simplify

import androidx.compose.runtime.Composable

class AdLoadingContent(private val activity: AdLoadingActivity) {

    @Composable
    operator fun invoke() {
        activity.MainContentView()
    }
}
