/*
 * Composable wrapper whose invocation draws the notification toolbar screen through the activity's
 * OnMainLayout.
 */
package com.brivono.finder.torres.setting

import androidx.compose.runtime.Composable

class NotificationToolbarContent(
    private val activity: NotificationToolbarActivity
) {

    @Composable
    operator fun invoke() {
        activity.OnMainLayout()
    }
}
