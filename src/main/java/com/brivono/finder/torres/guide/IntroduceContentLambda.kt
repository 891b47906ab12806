/*
 * Builds the content of one intro pager page. It plays the page item's Lottie animation and, on
 * the second page only, layers a full-size Notification preview on top, which receives a timestamp
 * and the pager state.
 */
package com.brivono.finder.torres.guide

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

class IntroduceContentLambda(
    private val activity: IntroduceGuideActivity,
    private val pagerState: PagerState,
    private val items: SnapshotStateList<IntroduceGuideActivity.Item>
) {
    @Composable
    operator fun invoke(page: Int) {
        // page must be a valid index into items, or this throws.
        val item = items[page]

        activity.LottieAnim(pagerState, page, item)

        // Index 1 is the only page that gets the notification overlay.
        if (page == 1) {
            activity.run {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Read once and kept across recompositions.
                    val now = remember { System.currentTimeMillis() }
                    Notification(now, pagerState)
                }
            }
        }
    }
}
