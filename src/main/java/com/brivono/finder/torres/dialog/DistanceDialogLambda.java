/*
 * One class serves two restart lambdas: variant picks between LoadingDialog and
 * MapDistanceActivity.OtherPoint, and first and second hold that call's arguments.
 */
package com.brivono.finder.torres.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.DialogProperties;

import com.google.android.gms.maps.model.LatLng;
import com.brivono.finder.torres.distance.MapDistanceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DistanceDialogLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * Parameter order differs from field order: changed flags, first argument, variant, then
     * second argument. For example, (5, state, 0, props) restarts LoadingDialog with state, props
     * and flags 5, which already has bit 0 set.
     */
    public DistanceDialogLambda(int n, Object object, int n2, Object object2) {
        this.variant = n2;
        this.first = object;
        this.second = object2;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object second = this.second;
        Object first = this.first;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) object;
        Integer integer = (Integer) object2;
        // Variant 0 needs first to be a MutableState and second a DialogProperties. Every other
        // variant needs a MapDistanceActivity and a LatLng, or the casts throw.
        switch (this.variant) {
            case 0: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The trailing 0 is the default mask, so the stored properties are passed to
                // LoadingDialog as given.
                LoadingDialogKt.LoadingDialog((MutableState) first, (DialogProperties) second, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            default: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((MapDistanceActivity) first).OtherPoint((LatLng) second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
