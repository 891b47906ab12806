/*
 * Groups six restartable composable calls, chosen by kind, behind a Function2 that Compose invokes
 * with a Composer and a changed-flags Integer. The owner, modifier and argument fields change role
 * by kind. Most branches treat modifier as a Modifier and owner as the receiver, but kind 3 uses
 * modifier as the RecallTestActivity receiver and owner and argument as two Strings. Every branch
 * replays the captured flags with the lowest bit set and returns Unit.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;

import app.places.Country;

import com.brivono.finder.torres.country.page.CountryPage;
import com.brivono.finder.torres.country.page.SelectCountryCodePage;
import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.recall.RecallTestActivity;
import com.brivono.finder.torres.simplify.CommSimplifyFunActivity;
import com.brivono.finder.torres.simplify.CommSimplifyFunPage;
import com.brivono.finder.torres.traffic.TrafficFlowPage;
import com.brivono.finder.torres.traffic.TrafficFlowViewModel;

public final class CountryComposeContent implements kotlin.jvm.functions.Function2 {
    /**
     * Kinds 0 to 4 are explicit, and any other value runs the TrafficFlowPage focusing branch.
     */
    public final int kind;
    public final Object owner;
    public final Object modifier;
    public final Object argument;
    public final int flags;

    /**
     * Both constructors store the same fields. This one is picked when the second argument is
     * statically a Modifier; the other takes untyped arguments in modifier, owner, argument order.
     */
    public CountryComposeContent(Object owner, Modifier modifier, Object argument, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.modifier = modifier;
        this.argument = argument;
        this.flags = flags;
    }

    public CountryComposeContent(Object modifier, Object owner, Object argument, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.owner = owner;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object owner = this.owner;
        Object argument = this.argument;
        Object modifierObject = this.modifier;
        int flags = this.flags;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // The Integer's value is never used. Most branches only null-check it with getClass and
        // kind 3 unboxes it; either way a null argument throws.
        Integer num = (Integer) changedArg;
        switch (kind) {
            case 0:
                num.getClass();
                // Forcing the lowest bit makes the restart recompose regardless of the captured
                // change state, which updateChangedFlags then adapts.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AdLoadState adLoadState = (AdLoadState) owner;
                FragmentManager fragmentManager = (FragmentManager) argument;
                ExpressFragmentViews.BannerTopFragmentAdView((Modifier) modifierObject, adLoadState, fragmentManager, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Modifier modifier = (Modifier) modifierObject;
                CountryViewModel countryViewModel = (CountryViewModel) argument;
                ((CountryPage) owner).BackWidget(modifier, countryViewModel, composer, updateChangedFlags2, 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                num.getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Modifier modifier2 = (Modifier) modifierObject;
                Country country = (Country) argument;
                ((SelectCountryCodePage) owner).CountryItem(modifier2, country, composer, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            case 3:
                num.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ((RecallTestActivity) modifierObject).recallContent((String) owner, (String) argument, composer, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            case 4:
                num.getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Modifier modifier3 = (Modifier) modifierObject;
                CommSimplifyFunActivity commSimplifyFunActivity = (CommSimplifyFunActivity) argument;
                ((CommSimplifyFunPage) owner).AdBanner(modifier3, commSimplifyFunActivity, composer, updateChangedFlags5, 0);
                return kotlin.Unit.INSTANCE;
            default:
                num.getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                Modifier modifier4 = (Modifier) modifierObject;
                TrafficFlowViewModel trafficFlowViewModel = (TrafficFlowViewModel) argument;
                ((TrafficFlowPage) owner).Focusing(modifier4, trafficFlowViewModel, composer, updateChangedFlags6, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
