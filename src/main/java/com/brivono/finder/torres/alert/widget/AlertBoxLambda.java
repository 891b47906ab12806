/*
 * Stores one AreaOverlyMarket together with its float state, state and area model, and reruns
 * OverlyMarketEffect when Compose calls invoke. There is a single branch and no kind field. The
 * Integer given to invoke is unboxed and ignored, and the flags come from the saved change value.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.alert.AlertAreaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts AreaOverlyMarket.OverlyMarketEffect with the float state, state and model from the first
 * call. The restart receives the same state objects, not snapshots of their values.
 */
public final class AlertBoxLambda implements Function2 {
    public final AreaOverlyMarket overlyMarket;
    public final MutableFloatState floatState;
    public final MutableState state;
    public final AlertAreaModel alertAreaModel;
    public final int changed;

    public AlertBoxLambda(AreaOverlyMarket areaOverlyMarket, MutableFloatState mutableFloatState, MutableState mutableState, AlertAreaModel alertAreaModel, int changed) {
        this.overlyMarket = areaOverlyMarket;
        this.floatState = mutableFloatState;
        this.state = mutableState;
        this.alertAreaModel = alertAreaModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Setting bit 0 marks the rerun as forced; updateChangedFlags then adjusts the saved
        // per-parameter bits for reuse.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The final 0 means no parameter falls back to a default.
        this.overlyMarket.OverlyMarketEffect(this.floatState, this.state, this.alertAreaModel, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
