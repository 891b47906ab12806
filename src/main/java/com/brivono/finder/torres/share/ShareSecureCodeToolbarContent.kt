/*
 * Thin wrapper that renders ShareSecureCode within the activity's scope.
 */
package com.brivono.finder.torres.share

import androidx.compose.runtime.Composable

@Composable
internal fun ShareSecureCodeActivity.ToolbarContent() {
    ShareSecureCode()
}
