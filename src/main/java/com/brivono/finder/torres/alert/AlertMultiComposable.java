/*
 * Replays one of five captured composable calls when Compose restarts their scope: a common title
 * bar, an area circle title, a country code search, a distance end point and a traffic jam bar.
 * The three untyped slots mean different things for each kind. Each constructor fills them in the
 * layout its kinds read, and a mismatch between kind and layout fails with ClassCastException at
 * replay.
 */
package com.brivono.finder.torres.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.brivono.finder.torres.alert.widget.AreaOverlyMarket;
import com.brivono.finder.torres.country.page.SelectCountryCodePage;
import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel;
import com.brivono.finder.torres.distance.MapDistanceActivity;
import com.brivono.finder.torres.traffic.TrafficFlowPage;
import com.brivono.finder.torres.traffic.TrafficFlowViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AlertMultiComposable implements Function2 {
    /**
     * The first two constructors fix kind at 0 and 3. The last takes kind from the caller, and any
     * value other than 0 to 3 reaches the traffic bar branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Title bar layout: modifier, title text and click action in slot order.
     */
    public AlertMultiComposable(Modifier modifier, String title, Function0 action, int changed) {
        this.kind = 0;
        this.first = modifier;
        this.second = title;
        this.third = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                // OR-ing 1 sets the force bit, so the restarted call runs its body. This call
                // passes no defaults mask, unlike the widget calls below, which pass 0.
                CommonTitleBarKt.CommonTitleBar((Modifier) this.first, (String) this.second, (Function0) this.third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                AlertAreaModel alertAreaModel = (AlertAreaModel) this.third;
                Modifier modifier = (Modifier) this.first;
                ((AreaOverlyMarket) this.second).AreaCircleTitle(modifier, alertAreaModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 2:
                SelectCountryCodeViewModel selectCountryCodeViewModel = (SelectCountryCodeViewModel) this.third;
                Modifier searchModifier = (Modifier) this.first;
                ((SelectCountryCodePage) this.second).SearchContent(searchModifier, selectCountryCodeViewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 3:
                ((MapDistanceActivity) this.first).EndPoint((LatLng) this.third, (String) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                TrafficFlowViewModel trafficFlowViewModel = (TrafficFlowViewModel) this.third;
                Modifier trafficModifier = (Modifier) this.first;
                ((TrafficFlowPage) this.second).TrafficJamBar(trafficModifier, trafficFlowViewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the coordinates in third and the name in second, matching the kind 3 branch.
     */
    public AlertMultiComposable(MapDistanceActivity activity, LatLng latLng, String name, int changed) {
        this.kind = 3;
        this.first = activity;
        this.third = latLng;
        this.second = name;
        this.changed = changed;
    }

    /**
     * Layout shared by kinds 1, 2 and 4: owner in second, modifier in first, model in third. Any
     * other kind makes the casts fail at replay.
     */
    public AlertMultiComposable(Object owner, Modifier modifier, ViewModel model, int changed, int kind) {
        this.kind = kind;
        this.second = owner;
        this.first = modifier;
        this.third = model;
        this.changed = changed;
    }
}
