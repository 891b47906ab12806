/*
 * Re-runs one of five composables that each take a Modifier and a view model, so that Compose can
 * restart that call with the same arguments. The constructor stores the receiver, modifier, view
 * model, changed flags and an index. When invoke is called with a Composer and an Integer, the
 * index picks the page method, and the receiver and view model are cast to that page's types. Each
 * branch forwards the stored flags with bit 1 set, passes 0 as the default mask and returns Unit.
 */
package com.brivono.finder.torres.alert.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.alert.widget.AreaMapConfig;
import com.brivono.finder.torres.country.page.CountryPage;
import com.brivono.finder.torres.country.page.SelectCountryCodePage;
import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel;
import com.brivono.finder.torres.traffic.TrafficFlowPage;
import com.brivono.finder.torres.traffic.TrafficFlowViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Indexes 0 to 3 pick AlertHistoryPage.Center, AreaMapConfig.ConfigButton, CountryPage.Banner and
 * SelectCountryCodePage.AllCountryContent. Any other index, for example 4 or -1, falls to
 * TrafficFlowPage.Banner.
 */
public final class AlertHistoryContentAction implements Function2 {
    /**
     * Changed bits recorded for the first call's arguments; each branch ORs in 1 and runs them
     * through updateChangedFlags before passing them on.
     */
    public final int changedFlags;
    public final Modifier modifier;
    public final int index;
    public final Object receiver;
    /**
     * Held as the ViewModel base type and cast in each branch, so a model of the wrong class for
     * the chosen index throws ClassCastException.
     */
    public final ViewModel viewModel;

    public AlertHistoryContentAction(Object obj, Modifier modifier, ViewModel viewModel, int i, int i2) {
        this.index = i2;
        this.receiver = obj;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Object obj3 = this.receiver;
                Modifier modifier = this.modifier;
                ((AlertHistoryPage) obj3).Center(modifier, (AlertHistoryViewModel2) this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((AreaMapConfig) this.receiver).ConfigButton(this.modifier, (AlertAreaModel) this.viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((CountryPage) this.receiver).Banner(this.modifier, (CountryViewModel) this.viewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                Object obj4 = this.receiver;
                Modifier modifier2 = this.modifier;
                ((SelectCountryCodePage) obj4).AllCountryContent(modifier2, (SelectCountryCodeViewModel) this.viewModel, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((TrafficFlowPage) this.receiver).Banner(this.modifier, (TrafficFlowViewModel) this.viewModel, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
