/*
 * Function2 that re-runs one of three composables, each needing one extra argument besides the
 * Composer. Kind 0 calls PointTopHint on a MapDistanceActivity with a String, kind 1 calls
 * addMarkerLayout on a MapLocusPage with a LatLng, and any other kind calls the static
 * RatingDialogPage.RatingButton with a MapDistanceState and a MutableState. The kind fixes both
 * the owner type and the type the data must have, and both are cast only when invoked.
 */
package com.brivono.finder.torres.distance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.LatLng;
import com.brivono.finder.torres.locus.MapLocusPage;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import rating.ui.MapDistanceState;
import rating.ui.RatingDialogPage;

public final class ComposeStringStateLambda implements Function2 {

    // Selects which composable is invoked again on recomposition
    public final int kind;
    public final Object owner;
    public final Object data;
    public final int flags;

    /**
     * Unlike the owner-first dispatchers in this package, flags comes first and data last here, so
     * callers must follow this exact order.
     */
    public ComposeStringStateLambda(int flags, Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object o = owner;
        Object arg = data;
        int bits = flags;
        int k = kind;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (k) {
            case 0:
                MapDistanceActivity f = (MapDistanceActivity) o;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1 | bits);
                f.PointTopHint((String) arg, composer, changed);
                return Unit.INSTANCE;
            case 1:
                MapLocusPage f2 = (MapLocusPage) o;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1 | bits);
                f2.addMarkerLayout((LatLng) arg, composer, changed2);
                return Unit.INSTANCE;
            // In this branch the owner is not a receiver but the first argument to a static call,
            // so it must be a MapDistanceState and the data a MutableState.
            default:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1 | bits);
                RatingDialogPage.RatingButton((MapDistanceState) o, (MutableState) arg, composer, changed3);
                return Unit.INSTANCE;
        }
    }
}
