/*
 * Composable wrapper that renders the activity's content view when invoked as a function.
 */
package com.brivono.finder.torres.notification

import androidx.compose.runtime.Composable

class OpenNotificationContent(private val activity: OpenNotificationActivity) {
    @Composable
    operator fun invoke() {
        activity.contentView()
    }
}
