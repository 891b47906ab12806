/*
 * Holds six restartable composable calls behind one Function2, picked by kind, that Compose
 * invokes with a Composer and a changed-flags Integer. Kinds 0 to 4 pass the modifier field as a
 * Modifier to a page receiver in owner, with a view model or ad state in argument. The default
 * branch instead treats modifier as the MainWeatherFragment receiver and owner as a
 * ColumnScopeInstance. Each branch replays the captured flags with the lowest bit set and returns
 * Unit.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import com.brivono.finder.torres.alert.AlertAreaViewModel;
import com.brivono.finder.torres.alert.PoliceListPage;
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel;
import com.brivono.finder.torres.alert.history.AlertUserHistoryPage;
import com.brivono.finder.torres.country.page.CountryPage;
import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.traffic.TrafficFlowPage;
import com.brivono.finder.torres.traffic.TrafficFlowViewModel;
import com.brivono.finder.torres.weather.LocWeatherUtil;
import com.brivono.finder.torres.weather.MainWeatherFragment;

public final class WeatherComposeContent implements kotlin.jvm.functions.Function2 {
    /**
     * Kinds 0 to 4 are explicit, and any other value reaches the weather unit branch.
     */
    public final int kind;
    public final Object owner;
    public final Object modifier;
    public final Object argument;
    public final int flags;

    /**
     * Typed overload with owner first, picked when a Modifier and a ViewModel are passed. It
     * stores the same fields as the untyped constructor below.
     */
    public WeatherComposeContent(Object owner, Modifier modifier, ViewModel viewModel, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.modifier = modifier;
        this.argument = viewModel;
        this.flags = flags;
    }

    /**
     * Untyped form in modifier, owner, argument order. It is the constructor that fits the default
     * branch, whose receiver lives in the modifier field.
     */
    public WeatherComposeContent(Object modifier, Object owner, Object argument, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.owner = owner;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // Setting the lowest bit forces recomposition, and updateChangedFlags then adapts
                // the captured bits, so flags 2 enters as 3.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AdLoadState adLoadState = (AdLoadState) this.owner;
                FragmentManager fragmentManager = (FragmentManager) this.argument;
                ExpressFragmentViews.BannerFragmentAdView((Modifier) this.modifier, adLoadState, fragmentManager, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier = (Modifier) this.modifier;
                AlertAreaViewModel alertAreaViewModel = (AlertAreaViewModel) this.argument;
                ((PoliceListPage) this.owner).Center(modifier, alertAreaViewModel, composer, updateChangedFlags2, 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier2 = (Modifier) this.modifier;
                AlertHistoryViewModel alertHistoryViewModel = (AlertHistoryViewModel) this.argument;
                ((AlertUserHistoryPage) this.owner).Banner(modifier2, alertHistoryViewModel, composer, updateChangedFlags3, 0);
                return kotlin.Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier3 = (Modifier) this.modifier;
                CountryViewModel countryViewModel = (CountryViewModel) this.argument;
                ((CountryPage) this.owner).MarketCountry(modifier3, countryViewModel, composer, updateChangedFlags4, 0);
                return kotlin.Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier4 = (Modifier) this.modifier;
                TrafficFlowViewModel trafficFlowViewModel = (TrafficFlowViewModel) this.argument;
                ((TrafficFlowPage) this.owner).ZoomBar(modifier4, trafficFlowViewModel, composer, updateChangedFlags5, 0);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LocWeatherUtil.WeatherConvert weatherConvert = (LocWeatherUtil.WeatherConvert) this.argument;
                ((MainWeatherFragment) this.modifier).VisAndPressValueUnit((ColumnScopeInstance) this.owner, weatherConvert, composer, updateChangedFlags6);
                return kotlin.Unit.INSTANCE;
        }
    }
}
