/*
 * Single-purpose Compose restart lambda. When invoked, it runs MapLocusPage.addMeMarkerLayout
 * again for the captured position with the captured flags. LocusTrackLambda kind 0 makes the same
 * call.
 */
package com.brivono.finder.torres.locus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;

public final class LocusLatLngContentLambda implements kotlin.jvm.functions.Function2 {
    public final MapLocusPage page;
    public final LatLng position;
    public final int flags;

    public LocusLatLngContentLambda(MapLocusPage page, LatLng position, int flags) {
        this.page = page;
        this.position = position;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is unused. The flags get bit 1 set, then pass through
        // updateChangedFlags before the call.
        this.page.addMeMarkerLayout(this.position, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
