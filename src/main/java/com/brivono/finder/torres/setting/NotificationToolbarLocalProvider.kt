/*
 * Composes NotificationToolbarContent for the activity inside a scope where LocalIndication is
 * NoIndication, so components on that screen that read the indication get NoIndication instead of
 * the default.
 */
package com.brivono.finder.torres.setting

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ui.compose.common.NoIndication

class NotificationToolbarLocalProvider(private val activity: NotificationToolbarActivity) {

    @Composable
    operator fun invoke() {
        CompositionLocalProvider(LocalIndication provides NoIndication) {
            NotificationToolbarContent(activity = activity)()
        }
    }
}
