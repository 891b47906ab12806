/*
 * Holds the arguments of one ContentWidget call so that each rerun gets the same page, enabled
 * flag, select callback and dismiss callback; the composer is the only input that changes between
 * runs.
 */
package com.brivono.finder.torres.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for LanguageGuidePage.ContentWidget. Unlike LanguageGuideSection, it carries no
 * visibility state.
 */
public final class LanguageGuideBody implements Function2 {

    public final LanguageGuidePage page;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Changed mask of the original call; bit 0 is set in invoke so the rerun is not skipped.
     */
    public final int changed;

    public LanguageGuideBody(LanguageGuidePage page, boolean enabled, Function1 onSelect, Function0 onDismiss, int changed) {
        this.page = page;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @java.lang.Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        final Composer composer = (Composer) o;
        ((java.lang.Number)o2).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final LanguageGuidePage page = this.page;
        final boolean enabled = this.enabled;
        final Function1 onSelect = this.onSelect;
        final Function0 onDismiss = this.onDismiss;
        // onSelect and onDismiss are passed through here and never called by this block.
        page.ContentWidget(enabled, onSelect, onDismiss, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

}
