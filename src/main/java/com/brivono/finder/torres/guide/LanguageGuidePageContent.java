/*
 * Restart block that calls LanguageGuidePage.LanguageItem again with the captured language data,
 * enabled flag and click callback when Compose reruns that item's scope.
 */
package com.brivono.finder.torres.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LanguageGuidePageContent implements kotlin.jvm.functions.Function2 {

    public final LanguageGuidePage page;
    public final LanguagePageData model;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Changed mask of the original call; bit 0 is added in invoke so the item is redrawn rather
     * than skipped.
     */
    public final int changed;

    public LanguageGuidePageContent(LanguageGuidePage page, LanguagePageData model, boolean enabled, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.page = page;
        this.model = model;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @java.lang.Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        final Composer composer = (Composer) o;
        ((java.lang.Number)o2).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final LanguageGuidePage page = this.page;
        final LanguagePageData model = this.model;
        final boolean enabled = this.enabled;
        // onClick is forwarded as is; this block never invokes it.
        final kotlin.jvm.functions.Function0 onClick = this.onClick;
        page.LanguageItem(model, enabled, onClick, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

}
