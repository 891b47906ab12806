/*
 * Packs four restartable composable calls behind a Function2, chosen by kind, for Compose to
 * invoke with a Composer and a changed-flags Integer. Field roles depend on kind. In kind 1 and
 * the default, the modifier field holds the receiver page or dialog, owner holds the
 * MainMapViewModel and argument holds the activity, while kinds 0 and 2 use modifier as a real
 * Modifier. Each branch replays the captured flags and returns Unit.
 */
package com.brivono.finder.torres.ads.compose;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;

import app.addfriend.ui.AddFriendDialog;

import com.brivono.finder.torres.map.MainContentPage;
import com.brivono.finder.torres.map.MainMapViewModel;
import com.brivono.finder.torres.traffic.TrafficFlowPage;
import com.brivono.finder.torres.traffic.TrafficFlowViewModel;

public final class TrafficComposeContent implements kotlin.jvm.functions.Function2 {
    /**
     * Kinds 0 to 2 are explicit, and any other value runs the AddFriendDialog branch.
     */
    public final int kind;
    public final Object owner;
    public final Object modifier;
    public final Object argument;
    public final int flags;

    /**
     * Untyped form, used for kinds whose receiver sits in the modifier field. The caller must
     * match kind to the casts in invoke.
     */
    public TrafficComposeContent(Object modifier, Object owner, Object argument, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.owner = owner;
        this.argument = argument;
        this.flags = flags;
    }

    /**
     * Fixes kind 2, the TrafficFlowPage banner.
     */
    public TrafficComposeContent(TrafficFlowPage trafficFlowPage, Modifier modifier, TrafficFlowViewModel trafficFlowViewModel, int flags) {
        this.kind = 2;
        this.owner = trafficFlowPage;
        this.modifier = modifier;
        this.argument = trafficFlowViewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // The lowest bit forces the restarted call to recompose, and updateChangedFlags
                // adapts the other captured bits, so flags 0 enters as 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AdLoadState adLoadState = (AdLoadState) this.owner;
                FragmentManager fragmentManager = (FragmentManager) this.argument;
                ExpressFragmentViews.BannerFragmentAdView((Modifier) this.modifier, adLoadState, fragmentManager, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MainMapViewModel mainMapViewModel = (MainMapViewModel) this.owner;
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.argument;
                ((MainContentPage) this.modifier).OnContentLayout(mainMapViewModel, appCompatActivity, composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier = (Modifier) this.modifier;
                TrafficFlowViewModel trafficFlowViewModel = (TrafficFlowViewModel) this.argument;
                ((TrafficFlowPage) this.owner).Banner(modifier, trafficFlowViewModel, composer, updateChangedFlags3, 0);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MainMapViewModel mainMapViewModel2 = (MainMapViewModel) this.owner;
                Activity activity = (Activity) this.argument;
                ((AddFriendDialog) this.modifier).showDialog(mainMapViewModel2, activity, composer, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
