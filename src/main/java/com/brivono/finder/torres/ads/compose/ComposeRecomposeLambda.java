/*
 * Re-runs the small loading placeholder composable with a captured Modifier. Only the changed mask
 * gets bit 0 added and passes through updateChangedFlags; the defaults mask is handed over
 * unchanged.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ComposeRecomposeLambda(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, changed = 4 becomes 5 before updateChangedFlags rewrites it for the
        // repeated call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        ExpressViewKt.CommonSmallExpressLoading(modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
