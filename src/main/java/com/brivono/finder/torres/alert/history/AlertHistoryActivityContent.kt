/*
 * Composable entry point that draws the given activity's page by calling its Content.
 */
package com.brivono.finder.torres.alert.history

import androidx.compose.runtime.Composable

class AlertHistoryActivityContent(val activity: AlertHistoryActivity) {

    @Composable
    operator fun invoke(){
        activity.page.Content()
    }

}
