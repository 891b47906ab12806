/*
 * Lays out the friend settings screen as a column: the title bar, then a content box that fills
 * the remaining height, then a native ad strip at the bottom. The activity's delete dialog comes
 * after the column.
 */
package com.brivono.finder.torres.friend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brivono.finder.torres.ads.compose.CommonSmallExpressLoading
import com.brivono.finder.torres.ads.compose.ExpressAdViewScaffold
import com.brivono.finder.torres.ads.compose.rememberExpressAds

class TrackedScaffoldContent(private val activity: FriendSettingActivity) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.Top) {
            activity.TitleBar()
            // weight(1f) gives the content all of the height left after the title bar and the ad
            // strip.
            Box(modifier = Modifier.Companion.fillMaxWidth().weight(1f)){
                activity.Content()
            }
            // The ad page name comes from the LocalNativeExpress composition local. An aspect
            // ratio of 3.5 makes a 350dp-wide strip 100dp tall.
            ExpressAdViewScaffold(
                expressAds = rememberExpressAds(adsPageName = FriendSettingActivity.LocalNativeExpress.current.bottomNativePageName),
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .aspectRatio(3.5f),
                loadingContent = { CommonSmallExpressLoading() })
        }
        // Placed outside the column so the dialog is not part of the vertical layout.
        activity.DeleteDialog()
    }
}
