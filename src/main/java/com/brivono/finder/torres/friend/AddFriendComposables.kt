/*
 * Keeps a composable lambda for the add-friend banner, which shows CommonSmallExpressLoading and
 * nothing else.
 */
package com.brivono.finder.torres.friend

import androidx.compose.runtime.Composable
import com.brivono.finder.torres.ads.compose.CommonSmallExpressLoading

private val adBannerLambda = @Composable { AddFriendAdBanner() }

@Composable
private fun AddFriendAdBanner() {
    CommonSmallExpressLoading()
}
