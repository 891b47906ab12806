/*
 * Shows ads that arrive as Fragments inside Compose. The remember functions start a load into a
 * MutableState keyed by page name and lifecycle owner. The banner composables read that state and
 * draw nothing on error or idle, a shimmer placeholder until a fragment arrives, and then the
 * fragment itself. AdFragmentLayout attaches the fragment to a FrameLayout through the given
 * FragmentManager and removes it when it leaves composition. findAndroidComposeView walks a view's
 * parent chain looking for Compose's host view by class name.
 */
@file:JvmMultifileClass
@file:JvmName("ExpressFragmentViews")

package com.brivono.finder.torres.ads.compose

import android.app.Activity
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brivono.finder.torres.R

/**
 * The column is fixed at 80dp, which fits the 56dp placeholder plus the 24dp transparent spacer
 * drawn after it.
 */
@Composable
internal fun BannerFragmentAdView(
    modifier: Modifier,
    ads: AdLoadState,
    fragmentManager: FragmentManager
) {
    val isIdle = ads.isIdle
    val hasError = ads.isError

    // 出错或空闲时不显示任何内容
    if (hasError) return

    if (isIdle) return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Until value holds a fragment, the shimmer placeholder is shown instead.
        ads.value?.fragment?.let { fragment ->
            AdFragmentLayout(
                modifier = Modifier
                    .fillMaxWidth(),
                fragment = fragment,
                fragmentManager = fragmentManager
            )
        } ?: AdBannerLoading(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        )
        Divider(
            thickness = 24.dp,
            color = Color.Transparent
        )
    }
}

/**
 * Follows the same flow as BannerFragmentAdView, but it is sized by aspect ratio 6 with no spacer:
 * a 360dp-wide column is 60dp tall, and the placeholder fills all of it.
 */
@Composable
internal fun BannerTopFragmentAdView(
    modifier: Modifier,
    ads: AdLoadState,
    fragmentManager: FragmentManager
) {
    val isIdle = ads.isIdle
    val hasError = ads.isError

    // 出错或空闲时不显示任何内容
    if (hasError) return

    if (isIdle) return

    Column(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(6f),
        verticalArrangement = Arrangement.Top,
    ) {
        ads.value?.fragment?.let { fragment ->
            AdFragmentLayout(
                modifier = Modifier
                    .fillMaxWidth(),
                fragment = fragment,
                fragmentManager = fragmentManager
            )
        } ?: AdBannerLoading(
            modifier = Modifier
                .fillMaxSize()
        )
    }
}

/**
 * Takes AdUiState rather than AdLoadState and sets no height, so the column wraps the fragment or
 * the 56dp placeholder.
 */
@Composable
internal fun SplashBannerFragmentAdView(
    modifier: Modifier,
    ads: AdUiState,
    fragmentManager: FragmentManager
) {
    val isIdle = ads.isIdle
    val hasError = ads.isError

    // 出错或空闲时不显示任何内容
    if (hasError) return

    if (isIdle) return

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        ads.value?.fragment?.let { fragment ->
            AdFragmentLayout(
                modifier = Modifier
                    .fillMaxWidth(),
                fragment = fragment,
                fragmentManager = fragmentManager
            )
        } ?: AdBannerLoading(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        )
    }
}


/**
 * A translucent black box holds a looping shimmer Lottie animation cropped to fill it;
 * clipToBounds keeps the cropped animation inside the box.
 */
@Composable
fun AdBannerLoading(
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .background(Color(0x33000000))
            .clipToBounds(),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.shimmer_animation)).value,
            modifier = Modifier.fillMaxSize(),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun AdFragmentLayout(
    modifier: Modifier,
    fragment: Fragment,
    fragmentManager: FragmentManager
) {
    // The fragment is removed when this leaves composition or when fragment or fragmentManager
    // changes. commitAllowingStateLoss lets this run even after the host saved its state, but that
    // change is then left out of the saved state.
    DisposableEffect(fragment, fragmentManager) {
        onDispose {
            fragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
    }
    AndroidView(
        factory = { ctx ->
            FrameLayout(ctx).apply {
                // A unique id is needed because the fragment transaction finds its container by
                // view id.
                id = View.generateViewId()
                fragmentManager.beginTransaction()
                    .replace(id, fragment)
                    .commitAllowingStateLoss()
            }
        },
        modifier = Modifier.fillMaxWidth(),
        update = {}
    )
}

/**
 * Returns the nearest ancestor, starting with parent itself, whose class simple name is
 * AndroidComposeView, or null once the chain runs out; it recurses once per ancestor.
 */
fun findAndroidComposeView(parent: ViewParent?): ViewParent? {
    if (parent == null) return null
    return if (parent.javaClass.simpleName == "AndroidComposeView") {
        parent
    } else {
        findAndroidComposeView(parent.parent)
    }
}

/**
 * Returns the state from rememberExpressFragmentAdsInner unchanged.
 */
@Composable
internal fun rememberExpressFragmentAds(
    adsPageName: String
): AdLoadState {

    // 广告数据状态
    val state: AdLoadState = rememberExpressFragmentAdsInner(adsPageName)

    return state
}

@Composable
private fun rememberExpressFragmentAdsInner(
    adsPageName: String
): AdLoadState {
    val owner: LifecycleOwner = LocalLifecycleOwner.current

    // 广告数据状态
    val state = remember(adsPageName, owner) {
        // A new AdLoadState replaces the old one whenever adsPageName or the lifecycle owner
        // changes, since both are remember keys.
        mutableStateOf(value = AdLoadState())
    }

    // 获取广告数据
    if (!LocalInspectionMode.current) {
        // No load runs in previews or outside an Activity, so the default AdLoadState is returned
        // as is.
        val context = LocalContext.current
        if (context is Activity) {
            // Loading restarts when adsPageName or the lifecycle owner changes.
            LaunchedEffect(adsPageName, owner) {
                // The loader writes into the MutableState, and reading state.value below makes
                // this composable recompose when it does; a key change cancels the running load
                // before a new one starts.
                loadExpressFragmentAds(
                    adsPageName = adsPageName,
                    context = context,
                    result = state
                )
            }
        }
    }

    return state.value
}
