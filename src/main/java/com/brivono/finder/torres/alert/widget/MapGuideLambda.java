/*
 * Reruns either AreaMap.InnerGoogleMap or MapLocationGuideActivity.AddMarkerLayout with one stored
 * argument. The stored change flags get bit 0 set on every rerun. The Integer supplied to invoke
 * is unboxed but plays no part in the result.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.process.MapLocationGuideActivity;

import model.GuideStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose lambda shared by several composables; kind selects which one is restarted.
public final class MapGuideLambda implements Function2 {
    /**
     * kind 0 restarts AreaMap.InnerGoogleMap with argument as the AlertAreaModel. Every other kind
     * restarts MapLocationGuideActivity.AddMarkerLayout with argument as the GuideStep.
     */
    public final int kind;
    /**
     * An AreaMap for kind 0 and a MapLocationGuideActivity otherwise.
     */
    public final Object target;
    public final Object argument;
    public final int changed;

    /**
     * Arguments come in the order changed, target, kind, argument, the same as ListLocusLambda and
     * TrafficFlowLambda.
     */
    public MapGuideLambda(int changed, Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Object argument = this.argument;
        Object target = this.target;
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Only 0 is matched; 1, -1 or any other value takes the AddMarkerLayout path.
        switch (kind) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AreaMap) target).InnerGoogleMap((AlertAreaModel) argument, composer, flags, 0);
                return Unit.INSTANCE;
            default:
                ((Integer) changedValue).intValue();
                // Flags are rebuilt from the saved value each time, so repeated reruns all start
                // from the same bits.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((MapLocationGuideActivity) target).AddMarkerLayout((GuideStep) argument, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
