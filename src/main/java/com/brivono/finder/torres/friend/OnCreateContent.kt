/*
 * Acts as the edit screen's root composable. Invoking it provides the secure code, the view model,
 * the ad info and the from-add flag as FriendEditActivity's composition locals. It then composes
 * FriendEditContent inside them, so everything below can read those values without them being
 * passed as parameters.
 */
package com.brivono.finder.torres.friend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

class OnCreateContent(
    private val secureCode: String,
    private val viewModel: FriendEditViewModel,
    private val bottomNativeInfo: FriendEditActivity.Launcher.AdInner,
    private val fromAdd: Boolean,
    private val activity: FriendEditActivity
) {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(
            FriendEditActivity.LocalSecureCode provides secureCode,
            FriendEditActivity.LocalViewModel provides viewModel,
            FriendEditActivity.LocalNativeAdInfo provides bottomNativeInfo,
            FriendEditActivity.LocalExtraFromAdd provides fromAdd
        ) {
            FriendEditContent(activity = activity).invoke()
        }
    }
}
