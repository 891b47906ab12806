/*
 * Bundles five restartable composable calls behind one Function2 that takes a Composer and a
 * changed-flags Integer, with kind selecting the target. Unlike the sibling holders, the modifier
 * field is typed Modifier, so every branch here receives a real Modifier while owner and argument
 * are cast per kind. Each branch replays the captured flags through updateChangedFlags and returns
 * Unit.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.alert.AlertAreaPage;
import com.brivono.finder.torres.alert.AlertAreaViewModel;
import com.brivono.finder.torres.alert.PoliceListPage;
import com.brivono.finder.torres.country.page.CountryPage;
import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.friend.FriendEditActivity;

public final class AlertComposeContent implements kotlin.jvm.functions.Function2 {
    /**
     * Kinds 0 to 3 name specific composables, and every other value runs the FriendEditActivity
     * text field branch.
     */
    public final int kind;
    public final Modifier modifier;
    public final Object owner;
    public final Object argument;
    public final int flags;

    /**
     * General form: the caller pairs kind with an owner and argument of the types that branch
     * casts to. A mismatch surfaces as ClassCastException only when invoke runs.
     */
    public AlertComposeContent(Object owner, Modifier modifier, Object argument, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.modifier = modifier;
        this.argument = argument;
        this.flags = flags;
    }

    /**
     * Fixes kind 0, the splash banner ad branch, with the ad state as owner and the fragment
     * manager as argument.
     */
    public AlertComposeContent(Modifier modifier, AdUiState adUiState, FragmentManager fragmentManager, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.owner = adUiState;
        this.argument = fragmentManager;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object owner = this.owner;
        Object argument = this.argument;
        Modifier modifier = this.modifier;
        int flags = this.flags;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // The lowest bit is forced on before updateChangedFlags remaps the captured bits,
                // so flags 4 becomes 5 going in.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ExpressFragmentViews.SplashBannerFragmentAdView(modifier, (AdUiState) owner, (FragmentManager) argument, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AlertAreaModel alertAreaModel = (AlertAreaModel) argument;
                ((AlertAreaPage) owner).mapBottomButton(modifier, alertAreaModel, composer, updateChangedFlags2, 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AlertAreaViewModel alertAreaViewModel = (AlertAreaViewModel) argument;
                ((PoliceListPage) owner).AdBanner(modifier, alertAreaViewModel, composer, updateChangedFlags3, 0);
                return kotlin.Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CountryViewModel countryViewModel = (CountryViewModel) argument;
                ((CountryPage) owner).SearchResultError(modifier, countryViewModel, composer, updateChangedFlags4, 0);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MutableState mutableState = (MutableState) argument;
                ((FriendEditActivity) owner).EditText(modifier, mutableState, composer, updateChangedFlags5);
                return kotlin.Unit.INSTANCE;
        }
    }
}
