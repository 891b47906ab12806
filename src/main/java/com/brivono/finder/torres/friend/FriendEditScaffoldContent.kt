/*
 * Lays out the edit screen as a column: a title bar with a finish action, the activity's content
 * filling the remaining height, and a bottom native ad strip. Two dialogs are drawn after the
 * column. One shows the loading state from the locally provided view model, and the other shows
 * the submitting state from the constructor's view model.
 */
package com.brivono.finder.torres.friend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import com.brivono.finder.torres.ads.compose.CommonSmallExpressLoading
import com.brivono.finder.torres.ads.compose.ExpressAdViewScaffold
import com.brivono.finder.torres.ads.compose.rememberExpressAds
import com.brivono.finder.torres.dialog.AdLoadingDialog
import com.brivono.finder.torres.dialog.LoadingDialog

class FriendEditScaffoldContent(
    private val activity: FriendEditActivity,
    private val viewModel: FriendEditViewModel,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            activity.TitleView(
                Modifier.layoutId("title"),
                remember(activity) { FriendEditFinishAction(activity) },
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                activity.Content()
            }
            ExpressAdViewScaffold(
                expressAds = rememberExpressAds(adsPageName = FriendEditActivity.LocalNativeAdInfo.current.bottomNativePageName),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(3.5f),
                loadingContent = { CommonSmallExpressLoading() },
            )
        }

        LoadingDialog(FriendEditActivity.LocalViewModel.current.loading)
        // The holder is captured once by remember, and its value is read below on each
        // composition.
        val submitting = remember { viewModel.submitting }
        AdLoadingDialog(submitting.value)
    }
}
