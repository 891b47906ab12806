/*
 * Lets an activity's composable Content be passed around and called as a composable value.
 */
package com.brivono.finder.torres.process

import androidx.compose.runtime.Composable

class BindSecureCodeTipContent(val activity: BindSecureCodeTipActivity) {
    @Composable
    operator fun invoke() {
        activity.Content()
    }
}
