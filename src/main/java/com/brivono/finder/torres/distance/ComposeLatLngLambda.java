/*
 * Function2 that re-invokes MapDistanceActivity.StartPoint with the point and index captured at
 * construction, so each recomposition repeats the same call with the same arguments. The Composer
 * comes from the first argument. The changed flags are the stored flags with the lowest bit set,
 * passed through updateChangedFlags.
 */
package com.brivono.finder.torres.distance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeLatLngLambda implements Function2 {

    public final int index;
    public final LatLng latLng;
    public final MapDistanceActivity activity;
    public final int flags;

    public ComposeLatLngLambda(MapDistanceActivity activity, LatLng latLng, int index, int flags) {
        this.activity = activity;
        this.latLng = latLng;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        activity.StartPoint(latLng, index, composer, changed);
        return Unit.INSTANCE;
    }
}
