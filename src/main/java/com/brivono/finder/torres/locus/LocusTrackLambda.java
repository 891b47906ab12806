/*
 * Compose restart lambda that runs one composable again on the captured target, passing the
 * captured value and flags. It takes the Composer from obj and does not read the second argument.
 * The class of value must fit the kind's cast, or invoke throws.
 */
package com.brivono.finder.torres.locus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.maps.model.LatLng;
import com.brivono.finder.torres.main.TrackListFragment;
import com.brivono.finder.torres.traffic.TrafficFlowPage;

import kotlin.Unit;

import tracking.nano.Track;

/**
 * Kind 0 makes the same call as LocusLatLngContentLambda. Kind 1 renders a TrackListFragment card
 * for a Track.TrackUserInfo. Every other kind calls TrafficFlowPage.TrafficFlowMarket with a
 * Modifier.
 */
public final class LocusTrackLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final Object value;
    public final int flags;

    public LocusTrackLambda(int changed, Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once here because every branch passes the value as the composable's first argument.
        Object obj3 = this.value;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((MapLocusPage) this.target).addMeMarkerLayout((LatLng) obj3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                ((TrackListFragment) this.target).CardItem((Track.TrackUserInfo) obj3, (Composer) composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Every kind other than 0 or 1 lands here, so an unexpected kind is treated as a
            // traffic-flow call.
            default:
                Composer composer5 = (Composer) obj;
                ((TrafficFlowPage) this.target).TrafficFlowMarket((Modifier) obj3, (Composer) composer5, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
