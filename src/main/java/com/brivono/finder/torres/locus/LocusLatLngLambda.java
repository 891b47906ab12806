/*
 * Compose restart lambda that runs a one-argument composable again on the captured target. Kind 0
 * draws MapLocusPage.addMarkerLayout for a LatLng. Kind 1 draws NearbyPlacesActivity.Item for an
 * ItemInfo. Any other kind draws ShareTutorialActivity.titleBar with a TutorialViewModel. Target
 * and value must both match the kind's casts.
 */
package com.brivono.finder.torres.locus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.LatLng;
import com.brivono.finder.torres.nearby.NearbyPlacesActivity;
import com.brivono.finder.torres.share.ShareTutorialActivity;
import com.brivono.finder.torres.share.TutorialViewModel;

import kotlin.Unit;

public final class LocusLatLngLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final Object value;
    public final int flags;

    /**
     * The parameter order is changed, target, kind, value; callers that swap target and value fail
     * only at invoke time.
     */
    public LocusLatLngLambda(int changed, Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.value;
        Object obj4 = this.target;
        int changed = this.flags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((MapLocusPage) obj4).addMarkerLayout((LatLng) obj3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                ((NearbyPlacesActivity) obj4).Item((NearbyPlacesActivity.ItemInfo) obj3, (Composer) composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Reached for every kind except 0 and 1.
            default:
                composer = (Composer) obj;
                ((ShareTutorialActivity) obj4).titleBar((TutorialViewModel) obj3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
