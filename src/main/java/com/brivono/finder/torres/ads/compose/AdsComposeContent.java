/*
 * Packs several restartable composable calls into one Function2 that Compose can invoke with a
 * Composer and a changed-flags Integer. A kind tag picks the call, and the owner, modifier and
 * argument fields carry its receiver and parameters. Their roles shift by kind: in the default
 * branch the modifier field holds the AddFriendDialog receiver and the owner field holds the
 * MainMapViewModel. Each branch re-derives change flags from the captured flags, forwards them
 * with the Composer, and returns Unit.
 */
package com.brivono.finder.torres.ads.compose;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import app.addfriend.ui.AddFriendDialog;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.alert.history.AlertHistoryPage;
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel;
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel2;
import com.brivono.finder.torres.alert.history.AlertUserHistoryPage;
import com.brivono.finder.torres.alert.widget.AreaMapConfig;
import com.brivono.finder.torres.country.page.CountryPage;
import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.map.MainMapViewModel;
import com.brivono.finder.torres.splash.SplashPage;
import com.brivono.finder.torres.splash.SplashViewModel;

public final class AdsComposeContent implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector for invoke: kinds 0 to 5 name specific composables, and any other value runs
     * the AddFriendDialog branch.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object modifier;
    /**
     * Change bits captured from the original composable call, replayed on every restart rather
     * than taken from invoke's second argument.
     */
    public final int flags;

    /**
     * Generic constructor taking untyped values in modifier, owner, argument order. The caller
     * must pair kind with objects of the types that branch casts to, or invoke throws
     * ClassCastException when it runs.
     */
    public AdsComposeContent(Object modifier, Object owner, Object argument, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.owner = owner;
        this.argument = argument;
        this.flags = flags;
    }

    /**
     * Typed overload with owner first. It stores the same three fields as the generic constructor,
     * so only the argument order and static types differ.
     */
    public AdsComposeContent(Object owner, Modifier modifier, ViewModel viewModel, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.modifier = modifier;
        this.argument = viewModel;
        this.flags = flags;
    }

    /**
     * Fixes kind to 5, the SplashPage progress-box branch.
     */
    public AdsComposeContent(SplashPage splashPage, SplashViewModel splashViewModel, Modifier modifier, int flags) {
        this.kind = 5;
        this.owner = splashPage;
        this.argument = splashViewModel;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // Setting the lowest bit forces the restarted call to recompose, and
                // updateChangedFlags adjusts the remaining bits for a restart; with flags 0 the
                // input becomes 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AdUiState adUiState = (AdUiState) this.owner;
                FragmentManager fragmentManager = (FragmentManager) this.argument;
                ExpressFragmentViews.SplashBannerFragmentAdView((Modifier) this.modifier, adUiState, fragmentManager, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier = (Modifier) this.modifier;
                AlertHistoryViewModel2 alertHistoryViewModel2 = (AlertHistoryViewModel2) this.argument;
                ((AlertHistoryPage) this.owner).TitleBar(modifier, alertHistoryViewModel2, composer, updateChangedFlags2, 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier2 = (Modifier) this.modifier;
                AlertHistoryViewModel alertHistoryViewModel = (AlertHistoryViewModel) this.argument;
                ((AlertUserHistoryPage) this.owner).TitleBar(modifier2, alertHistoryViewModel, composer, updateChangedFlags3, 0);
                return kotlin.Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier3 = (Modifier) this.modifier;
                AlertAreaModel alertAreaModel = (AlertAreaModel) this.argument;
                ((AreaMapConfig) this.owner).MapConfig(modifier3, alertAreaModel, composer, updateChangedFlags4, 0);
                return kotlin.Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier4 = (Modifier) this.modifier;
                CountryViewModel countryViewModel = (CountryViewModel) this.argument;
                ((CountryPage) this.owner).CountryMap(modifier4, countryViewModel, composer, updateChangedFlags5, 0);
                return kotlin.Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SplashViewModel splashViewModel = (SplashViewModel) this.argument;
                Modifier modifier5 = (Modifier) this.modifier;
                ((SplashPage) this.owner).ProgressBoxWidget(splashViewModel, modifier5, composer, updateChangedFlags6);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MainMapViewModel mainMapViewModel = (MainMapViewModel) this.owner;
                Activity activity = (Activity) this.argument;
                ((AddFriendDialog) this.modifier).showDialog(mainMapViewModel, activity, composer, updateChangedFlags7);
                return kotlin.Unit.INSTANCE;
        }
    }
}
