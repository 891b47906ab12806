/*
 * Holds the arguments of one Scaffold call, including the visibility state, and passes them back
 * unchanged whenever Compose reruns the scope, with the composer as the only new input.
 */
package com.brivono.finder.torres.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for LanguageGuidePage.Scaffold. It holds the same fields as
 * LanguageGuideSection, and only the target composable differs.
 */
public final class LanguageGuideHeader implements Function2 {

    public final LanguageGuidePage page;
    public final boolean enabled;
    /**
     * The same MutableState object goes to every rerun, so a value written through it by Scaffold
     * or its callbacks is seen by later runs.
     */
    public final MutableState<java.lang.Boolean> visible;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Changed mask of the first call; invoke adds bit 0 to force the rerun.
     */
    public final int changed;

    public LanguageGuideHeader(LanguageGuidePage page, boolean enabled, MutableState<java.lang.Boolean> visible, Function1 onSelect, Function0 onDismiss, int changed) {
        this.page = page;
        this.enabled = enabled;
        this.visible = visible;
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
        final MutableState<java.lang.Boolean> visibleState = this.visible;
        final Function1 onSelect = this.onSelect;
        final Function0 onDismiss = this.onDismiss;
        // Argument order must match Scaffold: enabled, visibility state, onSelect, onDismiss, then
        // composer and mask.
        page.Scaffold(enabled, visibleState, onSelect, onDismiss, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }

}
