/*
 * Restart block that calls IntroduceGuideActivity.LottieAnim again with the stored pager state,
 * page index and item listener whenever Compose reruns its scope.
 */
package com.brivono.finder.torres.guide;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IntroduceGuideSection implements kotlin.jvm.functions.Function2 {

    public final IntroduceGuideActivity activity;
    public final PagerState pagerState;
    public final int pageIndex;
    public final IntroduceGuideActivity.Item listener;
    /**
     * Changed mask of the original call, with bit 0 added in invoke so the rerun is forced.
     */
    public final int changed;

    public IntroduceGuideSection(IntroduceGuideActivity activity, PagerState pagerState, int pageIndex, IntroduceGuideActivity.Item listener, int changed) {
        this.activity = activity;
        this.pagerState = pagerState;
        this.pageIndex = pageIndex;
        this.listener = listener;
        this.changed = changed;
    }

    @java.lang.Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        final Composer composer = (Composer) o;
        ((java.lang.Number)o2).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final PagerState pagerState = this.pagerState;
        final int pageIndex = this.pageIndex;
        final IntroduceGuideActivity.Item listener = this.listener;
        // Unlike BottomCard, LottieAnim gets no box scope, and the page index comes before the
        // listener.
        this.activity.LottieAnim(pagerState, pageIndex, listener, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

}
