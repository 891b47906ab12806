/*
 * Replays one of five captured composable calls when Compose restarts their scope: a top banner
 * ad, two alert-area map widgets, a country search result list, or a guide notification. Three
 * untyped slots hold the call's inputs, and kind picks the branch. Each branch casts the slots to
 * the types it expects, so a slot filled with the wrong type fails with ClassCastException only at
 * replay.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.alert.widget.AreaMapConfig;
import com.brivono.finder.torres.alert.widget.AreaOverlyMarket;
import com.brivono.finder.torres.country.page.CountryPage;
import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.guide.IntroduceGuideActivity;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AdsPageComposable implements Function2 {
    /**
     * Any value outside 0 to 3 reaches the default branch, which reads first as the guide
     * activity, second as a Long and third as a PagerState.
     */
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final int changed;

    /**
     * Puts the owner in second and the modifier in first, the layout kinds 1 to 3 read. Java picks
     * this overload over the all-Object one whenever the arguments are typed as Modifier and
     * ViewModel.
     */
    public AdsPageComposable(Object owner, Modifier modifier, ViewModel model, int changed, int kind) {
        this.kind = kind;
        this.second = owner;
        this.first = modifier;
        this.third = model;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a FragmentManager in third. A FragmentManager cannot also be a
                // ViewModel, so it can only arrive through the all-Object constructor below.
                FragmentManager fragmentManager = (FragmentManager) this.third;
                AdLoadState adsPageContent = (AdLoadState) this.second;
                Modifier modifier = (Modifier) this.first;
                // Setting bit 0 forces the replayed banner to recompose even when its inputs look
                // unchanged.
                ExpressFragmentViews.BannerTopFragmentAdView(modifier, adsPageContent, fragmentManager, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                AlertAreaModel alertAreaModel = (AlertAreaModel) this.third;
                ((AreaMapConfig) this.second).ConfigRemindMeWidget((Modifier) this.first, alertAreaModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 2:
                AlertAreaModel overlayModel = (AlertAreaModel) this.third;
                ((AreaOverlyMarket) this.second).AreaCircleTitle((Modifier) this.first, overlayModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 3:
                CountryViewModel countryViewModel = (CountryViewModel) this.third;
                ((CountryPage) this.second).SearchResultWidget((Modifier) this.first, countryViewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            default:
                PagerState pagerState = (PagerState) this.third;
                Long time = (Long) this.second;
                ((IntroduceGuideActivity) this.first).Notification$torres(time, pagerState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the slots in argument order, which kind 0 and the default guide branch rely on.
     */
    public AdsPageComposable(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }
}
