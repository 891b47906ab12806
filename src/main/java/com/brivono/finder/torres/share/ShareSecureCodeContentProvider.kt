/*
 * Provides the ad config and the activity's view model to the composition, then draws the toolbar
 * content. viewModel must be set first.
 */
package com.brivono.finder.torres.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun ShareSecureCodeActivity.ContentProvider(adInner: AdInner) {
    CompositionLocalProvider(
        ShareSecureCodeActivity.LocalNativeAdConfig provides adInner,
        ShareSecureCodeActivity.LocalShareSecureCodeViewModel provides viewModel!!,
    ) {
        ToolbarContent()
    }
}
