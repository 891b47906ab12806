/*
 * Renders the content of the activity's current page, adding no layout of its own.
 */
package com.brivono.finder.torres.alert

import androidx.compose.runtime.Composable

@Composable
fun AlertAreaContent(activity: AlertAreaActivity) {
    activity.page.content()
}
