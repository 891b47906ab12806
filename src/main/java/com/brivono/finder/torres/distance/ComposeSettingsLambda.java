/*
 * Function2 that re-runs one of four composables for a stored owner when Compose invokes it with a
 * Composer and an Integer: DistanceMap on a MapDistanceActivity, AboutMeView on an
 * AboutMeActivity, NativeView on a ShareSecureCodeActivity, or HourItem on a MainWeatherFragment.
 * The kind chosen at construction decides the branch and therefore the owner type required. A
 * mismatch throws a ClassCastException at invoke time, not at construction.
 */
package com.brivono.finder.torres.distance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.setting.AboutMeActivity;
import com.brivono.finder.torres.share.ShareSecureCodeActivity;
import com.brivono.finder.torres.weather.MainWeatherFragment;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeSettingsLambda implements Function2 {

    // Selects which composable is invoked again on recomposition
    public final int kind;
    public final Object owner;
    public final int flags;

    public ComposeSettingsLambda(Object owner, int flags, int kind) {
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
                // Forces bit 0 of the stored flags on, so flags 2 becomes 3, then lets
                // updateChangedFlags derive the value handed to the composable.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f2.DistanceMap(c, changed);
                return Unit.INSTANCE;
            case 1:
                AboutMeActivity f3 = (AboutMeActivity) o;
                i.intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f3.AboutMeView(c, changed2);
                return Unit.INSTANCE;
            case 2:
                ShareSecureCodeActivity f4 = (ShareSecureCodeActivity) o;
                i.intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f4.NativeView(c, changed3);
                return Unit.INSTANCE;
            // Every kind outside 0 to 2 falls here, so the owner must be a MainWeatherFragment.
            default:
                MainWeatherFragment f5 = (MainWeatherFragment) o;
                i.intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f5.HourItem(c, changed4);
                return Unit.INSTANCE;
        }
    }
}
