/*
 * Replays a no-argument composable owned by one captured object, with kind choosing the owner's
 * type: the alert page content, the distance title bar, the nearby places content, or a weather
 * hour item. Only the changed mask travels with the call.
 */
package com.brivono.finder.torres.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.distance.MapDistanceActivity;
import com.brivono.finder.torres.nearby.NearbyPlacesActivity;
import com.brivono.finder.torres.weather.MainWeatherFragment;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AlertPageComposable implements Function2 {
    public final int kind;
    public final Object owner;
    public final int changed;

    public AlertPageComposable(Object owner, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Any kind above 2 lands on the weather branch, so the owner must then be a
        // MainWeatherFragment.
        switch (this.kind) {
            case 0:
                ((AlertAreaPage) this.owner).content((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((MapDistanceActivity) this.owner).TitleBar((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((NearbyPlacesActivity) this.owner).Content((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((MainWeatherFragment) this.owner).HourItem((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
