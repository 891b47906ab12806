/*
 * Reruns either toolbar or toolbarActions on an AreaMapConfig with a stored modifier and change
 * flags. Neither call takes a model argument, so kind alone picks what is drawn again.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertToolbarLambda implements Function2 {
    /**
     * 0 selects toolbar; every other value selects toolbarActions.
     */
    public final int kind;
    public final AreaMapConfig config;
    public final Modifier modifier;
    public final int changed;

    public AlertToolbarLambda(AreaMapConfig areaMapConfig, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.config = areaMapConfig;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // In both branches the flags come from the stored changed value with bit 0 set. The
        // Integer passed in has no effect.
        switch (kind) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.config.toolbar(this.modifier, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.config.toolbarActions(this.modifier, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
