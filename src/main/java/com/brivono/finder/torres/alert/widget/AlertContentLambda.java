/*
 * Replays one of two composable calls on an AreaMapConfig, using the modifier, model and changed
 * mask captured at construction. Compose invokes it with a Composer and a changed value. A kind of
 * 0 calls ConfigEnterLocationWidget, and any other value calls LocationNameTextField.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.alert.AlertAreaModel;

import kotlin.Unit;

public final class AlertContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only 0 is singled out, so values such as 1, 2 or -5 all lead to LocationNameTextField.
     */
    public final int kind;
    public final AreaMapConfig host;
    public final AlertAreaModel model;
    public final Modifier modifier;
    /**
     * The mask captured from the first call; each replay reuses it, and the changed value passed
     * to invoke is unboxed but not used.
     */
    public final int changedBits;

    public AlertContentLambda(AreaMapConfig areaMapConfig, Modifier modifier, AlertAreaModel alertAreaModel, int changedBits, int kind) {
        this.kind = kind;
        this.host = areaMapConfig;
        this.modifier = modifier;
        this.model = alertAreaModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // OR-ing in 1 sets the lowest bit of the mask, which Compose reads as a forced
                // call, so the body runs instead of being skipped.
                int updateChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Modifier modifier = this.modifier;
                AlertAreaModel alertAreaModel = this.model;
                AreaMapConfig areaMapConfig = this.host;
                areaMapConfig.ConfigEnterLocationWidget(modifier, alertAreaModel, composer, updateChanged, 0);
                return Unit.INSTANCE;
            default:
                int updateChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                Modifier modifier2 = this.modifier;
                AlertAreaModel alertAreaModel2 = this.model;
                AreaMapConfig areaMapConfig2 = this.host;
                areaMapConfig2.LocationNameTextField(modifier2, alertAreaModel2, composer, updateChanged2, 0);
                return Unit.INSTANCE;
        }
    }
}
