/*
 * Moves the intro pager forward one page or, once the last page has settled, starts the finish
 * flow. When the ad placement allows it, the flow shows the overlay and a splash ad whose callback
 * is a kind 0 DismissGuideAction, which hides the overlay and may run the finish action; when it
 * does not, the finish action runs at once.
 */
package com.brivono.finder.torres.guide;

import androidx.compose.foundation.pager.PagerState;

import com.zenralix.matrix.SystemInfo;

import java.lang.ref.WeakReference;

import app.ads2.AdLoader2;
import app.ads2.AdManager;

import kotlinx.coroutines.CoroutineScope;

import com.brivono.finder.torres.ads.compose.ComposeActionLambda;

public final class PagerNextAction implements kotlin.jvm.functions.Function0 {

    public final PagerState pagerState;
    public final int pageCount;
    public final IntroduceGuideActivity activity;
    public final CoroutineScope scope;

    public PagerNextAction(PagerState pagerState, int pageCount, IntroduceGuideActivity activity, CoroutineScope scope) {
        this.pagerState = pagerState;
        this.pageCount = pageCount;
        this.activity = activity;
        this.scope = scope;
    }

    @java.lang.Override
    public final java.lang.Object invoke() {
        final PagerState currentPagerState = this.pagerState;
        // Counts from the settled page, so a tap during a scroll uses the page the pager last
        // rested on: with pageCount 3, settled page 1 scrolls to 2, while settled page 2 gives 3
        // and takes the finish path.
        final int next = currentPagerState.getSettledPage() + 1;
        if (next < this.pageCount) {
            IntroduceGuideActivity.scrollToPage(this.scope, currentPagerState, next);
        }
        else {
            final IntroduceGuideActivity guideActivity = this.activity;
            final IntroduceViewModel introduceViewModel = guideActivity.getViewModel();
            final ComposeActionLambda onFinish = new ComposeActionLambda(guideActivity, 2);
            introduceViewModel.getClass();
            // The dismiss callback reaches the activity only through this weak reference.
            final WeakReference ref = new WeakReference<>(guideActivity);
            // When this check fails, neither the finish action nor the ad runs, and the pager
            // stays on its last page.
            if (SystemInfo.i(guideActivity)) {
                if (!AdLoader2.INSTANCE.isAdAllowed("main_new_guide_page_standalone")) {
                    onFinish.invoke();
                }
                else {
                    // Shows the overlay before the ad is requested; DismissGuideAction sets it
                    // back to false.
                    introduceViewModel.getGuideVisible().setValue(java.lang.Boolean.TRUE);
                    AdManager.Companion.getInstance().showSplashAd(guideActivity, "main_new_guide_page_standalone", null, new DismissGuideAction(introduceViewModel, 0, ref, onFinish));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
