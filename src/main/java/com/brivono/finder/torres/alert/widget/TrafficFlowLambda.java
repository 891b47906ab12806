/*
 * Reruns one of four composables using a receiver and a single stored argument. The calls are
 * AreaMap.InnerGoogleMap, FindPhoneNumberWidget.topBar, SelectCountryCodePage.TitleBar and
 * TrafficFlowPage.TrafficFlowBarColumn. Except for kind 0, the argument is a Modifier. Fields are
 * read directly inside each branch, with no local copies.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.country.page.FindPhoneNumberWidget;
import com.brivono.finder.torres.country.page.SelectCountryCodePage;
import com.brivono.finder.torres.traffic.TrafficFlowPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose lambda shared by several composables; kind selects which one is restarted.
public final class TrafficFlowLambda implements Function2 {
    /**
     * 0 to 2 pick the map, the top bar and the title bar; every other value reaches the traffic
     * column.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int changed;

    /**
     * Parameters arrive in the order changed, target, kind, argument, so kind is the third value.
     */
    public TrafficFlowLambda(int changed, Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Each branch forces the rerun through bit 0 of the saved flags. The Integer Compose
        // supplies has no effect.
        switch (kind) {
            case 0:
                AlertAreaModel alertAreaModel = (AlertAreaModel) this.argument;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((AreaMap) this.target).InnerGoogleMap(alertAreaModel, composer, flags, 0);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.argument;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((FindPhoneNumberWidget) this.target).topBar(modifier2, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                Modifier modifier3 = (Modifier) this.argument;
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((SelectCountryCodePage) this.target).TitleBar(modifier3, null, composer, flags3, 2);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 restarts TrafficFlowPage.TrafficFlowBarColumn, so target must
            // be a TrafficFlowPage.
            default:
                Modifier modifier4 = (Modifier) this.argument;
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((TrafficFlowPage) this.target).TrafficFlowBarColumn(modifier4, composer, flags4);
                return Unit.INSTANCE;
        }
    }
}
