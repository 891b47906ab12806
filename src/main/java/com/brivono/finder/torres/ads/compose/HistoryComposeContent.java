/*
 * Serves three restartable composable calls through one Function2, and each constructor fixes the
 * kind so the caller cannot mismatch tag and field types. invoke receives a Composer and a
 * changed-flags Integer and ignores the Integer's value. It forwards the captured modifier, owner,
 * argument and flags to the selected composable, then returns Unit.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;

import com.brivono.finder.torres.alert.history.AlertHistoryPage;
import com.brivono.finder.torres.alert.history.AlertHistoryViewModel2;
import com.brivono.finder.torres.simplify.CommSimplifyFunActivity;
import com.brivono.finder.torres.simplify.CommSimplifyFunPage;

public final class HistoryComposeContent implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors: 1 for the alert history banner, 2 for the progress box, and 0
     * for the splash banner ad.
     */
    public final int kind;
    public final Modifier modifier;
    public final Object owner;
    public final Object argument;
    public final int flags;

    public HistoryComposeContent(AlertHistoryPage alertHistoryPage, Modifier modifier, AlertHistoryViewModel2 alertHistoryViewModel2, int flags) {
        this.kind = 1;
        this.owner = alertHistoryPage;
        this.modifier = modifier;
        this.argument = alertHistoryViewModel2;
        this.flags = flags;
    }

    /**
     * The modifier comes third here, after the activity, though it is stored in the same field.
     */
    public HistoryComposeContent(CommSimplifyFunPage commSimplifyFunPage, CommSimplifyFunActivity commSimplifyFunActivity, Modifier modifier, int flags) {
        this.kind = 2;
        this.owner = commSimplifyFunPage;
        this.argument = commSimplifyFunActivity;
        this.modifier = modifier;
        this.flags = flags;
    }

    public HistoryComposeContent(Modifier modifier, AdUiState adUiState, FragmentManager fragmentManager, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.owner = adUiState;
        this.argument = fragmentManager;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // updateChangedFlags rewrites the captured bits for a restart after the lowest bit
                // is set; for example, flags 6 enters as 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AdUiState adUiState = (AdUiState) this.owner;
                FragmentManager fragmentManager = (FragmentManager) this.argument;
                ExpressFragmentViews.SplashBannerFragmentAdView(this.modifier, adUiState, fragmentManager, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier = this.modifier;
                AlertHistoryViewModel2 alertHistoryViewModel2 = (AlertHistoryViewModel2) this.argument;
                ((AlertHistoryPage) this.owner).Banner(modifier, alertHistoryViewModel2, composer, updateChangedFlags2, 0);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CommSimplifyFunActivity commSimplifyFunActivity = (CommSimplifyFunActivity) this.argument;
                Modifier modifier2 = this.modifier;
                ((CommSimplifyFunPage) this.owner).ProgressBoxWidget(commSimplifyFunActivity, modifier2, composer, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
