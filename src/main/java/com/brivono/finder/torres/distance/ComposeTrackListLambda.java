/*
 * Function2 that Compose calls with a Composer and an Integer to re-run one of five composables on
 * a stored owner: AdBanner on a MapDistanceActivity, BackInterceptDialog on a
 * MainTrackListActivity, MeFix on a TrackListFragment, MainContentView on an AdLoadingActivity, or
 * VisibilityAndPressItem on a MainWeatherFragment. Kind 0 makes the same AdBanner call as kind 0
 * of ComposeMapScreenLambda. The kind set at construction selects the branch and thereby the type
 * the owner must have. Each branch sets the lowest bit of the stored flags, passes them through
 * updateChangedFlags and returns Unit.
 */
package com.brivono.finder.torres.distance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.main.MainTrackListActivity;
import com.brivono.finder.torres.main.TrackListFragment;
import com.brivono.finder.torres.simplify.AdLoadingActivity;
import com.brivono.finder.torres.weather.MainWeatherFragment;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeTrackListLambda implements Function2 {

    // Selects which composable is invoked again on recomposition
    public final int kind;
    public final Object owner;
    public final int flags;

    public ComposeTrackListLambda(Object owner, int flags, int kind) {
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
        Integer i = (Integer) p1;
        switch (k) {
            case 0:
                MapDistanceActivity f2 = (MapDistanceActivity) o;
                i.intValue();
                // For stored flags 0 the input is 1, while flags 3 stays 3 because bit 0 is
                // already set.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f2.AdBanner(c, changed);
                return Unit.INSTANCE;
            case 1:
                MainTrackListActivity f3 = (MainTrackListActivity) o;
                i.intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f3.BackInterceptDialog(c, changed2);
                return Unit.INSTANCE;
            case 2:
                TrackListFragment f4 = (TrackListFragment) o;
                i.intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f4.MeFix(c, changed3);
                return Unit.INSTANCE;
            case 3:
                AdLoadingActivity f5 = (AdLoadingActivity) o;
                i.intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f5.MainContentView(c, changed4);
                return Unit.INSTANCE;
            // All kinds outside 0 to 3 reach this branch, which requires a MainWeatherFragment
            // owner.
            default:
                MainWeatherFragment f6 = (MainWeatherFragment) o;
                i.intValue();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f6.VisibilityAndPressItem(c, changed5);
                return Unit.INSTANCE;
        }
    }
}
