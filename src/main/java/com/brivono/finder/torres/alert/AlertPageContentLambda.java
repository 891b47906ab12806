/*
 * Replays a two-argument composable when Compose restarts its scope, with kind picking which page
 * or activity method receives the stored owner, modifier and model. Despite their names, modifier
 * and model are plain Object slots cast per branch, so for kind 4 they carry a String and a
 * Function0. Each branch ORs bit 0 into the captured changed flags, passes them through
 * updateChangedFlags and returns Unit. The runtime's Integer argument is only unboxed.
 */
package com.brivono.finder.torres.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.alert.history.AlertHistoryPage;
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel2;
import com.brivono.finder.torres.country.page.CountryPage;
import com.brivono.finder.torres.country.page.SelectCountryCodePage;
import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel;
import com.brivono.finder.torres.share.AdInner;
import com.brivono.finder.torres.share.ShareSecureCodeActivity;
import com.brivono.finder.torres.traffic.TrafficFlowPage;
import com.brivono.finder.torres.traffic.TrafficFlowViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Recompose callback: re-invokes the composable chosen by kind with updated changed flags.
public final class AlertPageContentLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 PoliceListPage.Center, 1 AlertHistoryPage.Center,
     * 2 CountryPage.remindButton, 3 SelectCountryCodePage.SearchCountryContent, 4
     * ShareSecureCodeActivity.NormalButton, any other value TrafficFlowPage.TrafficFlowMap.
     */
    public final int kind;
    /**
     * Receiver of the composable call; its runtime type must match the kind.
     */
    public final Object owner;
    /**
     * First argument: a Modifier for every kind except 4, where it is the button text String.
     */
    public final Object modifier;
    /**
     * Second argument: the page's view model for every kind except 4, where it is the click
     * Function0.
     */
    public final Object model;
    public final int changed;

    /**
     * Constructor order is owner, modifier, model, changed, kind, which differs from the field
     * declaration order.
     */
    public AlertPageContentLambda(Object owner, Object modifier, Object model, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.modifier = modifier;
        this.model = model;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Object owner = this.owner;
        Object model = this.model;
        Object modifier = this.modifier;
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        Integer integer = (Integer) flagsObject;
        switch (kind) {
            case 0: {
                integer.intValue();
                // Bit 0 is ORed in before the runtime adjusts the flags, and the trailing 0 is
                // passed unchanged to Center.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((PoliceListPage) owner).Center((Modifier) modifier, (AlertAreaViewModel) model, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AlertHistoryPage) owner).Center((Modifier) modifier, (AlertHistoryViewModel2) model, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((CountryPage) owner).remindButton((Modifier) modifier, (CountryViewModel) model, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((SelectCountryCodePage) owner).SearchCountryContent((Modifier) modifier, (SelectCountryCodeViewModel) model, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                integer.intValue();
                ProvidableCompositionLocal<AdInner> localShareState = ShareSecureCodeActivity.Companion.getLocalNativeAdConfig();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((ShareSecureCodeActivity) owner).NormalButton((String) modifier, (Function0) model, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((TrafficFlowPage) owner).TrafficFlowMap((Modifier) modifier, (TrafficFlowViewModel) model, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
