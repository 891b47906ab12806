/*
 * Function2 that Compose calls with a Composer and an Integer to re-run one of five composables on
 * a stored owner: AdBanner on a MapDistanceActivity, NearbyPage on a NearbyPlacesActivity, Content
 * on a MapLocationGuideActivity, AllowTrackHint on a ShareSecureCodeActivity, or AirQualityItem on
 * a MainWeatherFragment. The kind set at construction picks the branch and so fixes which type the
 * owner must have. Every branch sets the lowest bit of the stored flags, passes them through
 * updateChangedFlags and returns Unit.
 */
package com.brivono.finder.torres.distance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.nearby.NearbyPlacesActivity;
import com.brivono.finder.torres.process.MapLocationGuideActivity;
import com.brivono.finder.torres.share.ShareSecureCodeActivity;
import com.brivono.finder.torres.weather.MainWeatherFragment;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeMapScreenLambda implements Function2 {

    // Selects which composable is invoked again on recomposition
    public final int kind;
    public final Object owner;
    public final int flags;

    /**
     * Parameters come in the order owner, flags, kind, as in ComposeDispatchLambda,
     * ComposeSettingsLambda and ComposeTrackListLambda. Because flags and kind are both ints,
     * swapping them still compiles but selects the wrong branch.
     */
    public ComposeMapScreenLambda(Object owner, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object o = owner;
        int f = flags;
        int k = kind;
        Composer c = (Composer) p0;
        ((Integer) p1).intValue();
        switch (k) {
            case 0:
                MapDistanceActivity f2 = (MapDistanceActivity) o;
                // With stored flags 4 the value passed in is 5, because the lowest bit is forced
                // on before updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f2.AdBanner(c, changed);
                return Unit.INSTANCE;
            case 1:
                NearbyPlacesActivity f3 = (NearbyPlacesActivity) o;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f3.NearbyPage(c, changed2);
                return Unit.INSTANCE;
            case 2:
                MapLocationGuideActivity f4 = (MapLocationGuideActivity) o;
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f4.Content(c, changed3);
                return Unit.INSTANCE;
            case 3:
                ShareSecureCodeActivity f5 = (ShareSecureCodeActivity) o;
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f5.AllowTrackHint(c, changed4);
                return Unit.INSTANCE;
            // Kinds 4 and above, and negative kinds, all reach this branch, so the owner must be a
            // MainWeatherFragment here.
            default:
                MainWeatherFragment f6 = (MainWeatherFragment) o;
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f6.AirQualityItem(c, changed5);
                return Unit.INSTANCE;
        }
    }
}
