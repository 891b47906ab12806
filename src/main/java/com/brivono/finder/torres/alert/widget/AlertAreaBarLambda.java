/*
 * Reruns one of two composables on AreaMapConfig, areaBar for kind 0 and areaPanel otherwise. Both
 * get the same modifier, AlertAreaModel and saved change flags. invoke unboxes the Integer passed
 * by Compose but builds its flags only from the stored value.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.alert.AlertAreaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertAreaBarLambda implements Function2 {
    /**
     * Only 0 is tested; every other value reaches areaPanel.
     */
    public final int kind;
    public final AreaMapConfig config;
    public final Modifier modifier;
    public final AlertAreaModel alertAreaModel;
    public final int changed;

    public AlertAreaBarLambda(AreaMapConfig areaMapConfig, Modifier modifier, AlertAreaModel alertAreaModel, int changed, int kind) {
        this.kind = kind;
        this.config = areaMapConfig;
        this.modifier = modifier;
        this.alertAreaModel = alertAreaModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Both branches take the same arguments, so only kind separates an areaBar rerun from an
        // areaPanel rerun.
        switch (kind) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.config.areaBar(this.modifier, this.alertAreaModel, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Like the areaBar branch, this sets bit 0 of the stored flags before normalising
                // them, so the panel is rerun as forced.
                this.config.areaPanel(this.modifier, this.alertAreaModel, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
