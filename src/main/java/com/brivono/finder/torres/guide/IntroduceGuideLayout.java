/*
 * Restart block that calls IntroduceGuideActivity.Indicator again with the stored modifier, pager
 * state and page index, so the indicator is redrawn from the same inputs when Compose reruns it.
 */
package com.brivono.finder.torres.guide;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class IntroduceGuideLayout implements kotlin.jvm.functions.Function2 {

    public final IntroduceGuideActivity activity;
    public final Modifier modifier;
    public final PagerState pagerState;
    /**
     * Forwarded to Indicator unchanged along with pagerState; this block never reads the pager
     * itself.
     */
    public final int pageIndex;
    /**
     * Changed mask of the first call; bit 0 is set before use so the rerun is not skipped.
     */
    public final int changed;

    public IntroduceGuideLayout(IntroduceGuideActivity activity, Modifier modifier, PagerState pagerState, int pageIndex, int changed) {
        this.activity = activity;
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.pageIndex = pageIndex;
        this.changed = changed;
    }

    @java.lang.Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        final Composer composer = (Composer) o;
        ((java.lang.Number)o2).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final PagerState pagerState = this.pagerState;
        final int pageIndex = this.pageIndex;
        this.activity.Indicator(this.modifier, pagerState, pageIndex, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

}
