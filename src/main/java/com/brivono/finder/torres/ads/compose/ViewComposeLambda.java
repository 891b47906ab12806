/*
 * Re-runs one of five parameterless composables, each bound to a single captured target: an ad
 * view, the police list root, the distance owner location, the notification content, or the
 * weather header. Only the changed mask is passed along, with bit 0 added and then run through
 * updateChangedFlags.
 */
package com.brivono.finder.torres.ads.compose;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.alert.PoliceListPage;
import com.brivono.finder.torres.distance.MapDistanceActivity;
import com.brivono.finder.torres.notification.OpenNotificationActivity;
import com.brivono.finder.torres.weather.MainWeatherFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ViewComposeLambda implements Function2 {
    public final int caseId;
    public final Object target;
    public final int changed;

    public ViewComposeLambda(Object target, int changed, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object target = this.target;
        int changed = this.changed;
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        // Unmatched caseIds, including 4 and any larger or negative value, draw the weather
        // header.
        switch (caseId) {
            case 0:
                // The value is discarded, so this only checks the argument is a non-null Integer.
                // The getClass call in case 3 does the same.
                num.intValue();
                // For example, a stored mask of 0 becomes 1, the force flag, before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Here the target is an Android View that the ad content composable hosts, not a
                // page object.
                ExpressViewKt.AdContent((View) target, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((PoliceListPage) target).Root(composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((MapDistanceActivity) target).OwnerLocation(composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((OpenNotificationActivity) target).contentView(composer, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((MainWeatherFragment) target).WeatherHeader(composer, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
