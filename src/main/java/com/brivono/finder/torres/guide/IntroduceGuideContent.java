/*
 * Restart block that calls IntroduceGuideActivity.BottomCard again with the captured box scope,
 * pager state and item listener whenever Compose reruns its scope.
 */
package com.brivono.finder.torres.guide;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IntroduceGuideContent implements kotlin.jvm.functions.Function2 {

    public final IntroduceGuideActivity activity;
    public final BoxScopeInstance boxScope;
    public final PagerState pagerState;
    public final IntroduceGuideActivity.Item listener;
    /**
     * Passed to BottomCard as an ordinary argument, not as the changed mask; the mask is built
     * from flags instead.
     */
    public final int changed;
    /**
     * Changed mask of the first call; invoke sets bit 0 in it so the rerun is not skipped.
     */
    public final int flags;

    public IntroduceGuideContent(IntroduceGuideActivity activity, BoxScopeInstance boxScope, PagerState pagerState, IntroduceGuideActivity.Item listener, int changed, int flags) {
        this.activity = activity;
        this.boxScope = boxScope;
        this.pagerState = pagerState;
        this.listener = listener;
        this.changed = changed;
        this.flags = flags;
    }

    @java.lang.Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        final Composer composer = (Composer) o;
        ((java.lang.Number)o2).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        final PagerState pagerState = this.pagerState;
        final IntroduceGuideActivity.Item listener = this.listener;
        final int trigger = this.changed;
        // Arguments follow BottomCard's order: box scope first, then pager state, listener and
        // trigger, with the composer and mask last.
        this.activity.BottomCard(this.boxScope, pagerState, listener, trigger, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

}
