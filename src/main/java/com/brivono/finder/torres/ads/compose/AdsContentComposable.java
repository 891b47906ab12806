/*
 * Serves as a Compose restart lambda. The composer calls invoke with a Composer and a flags value,
 * and the object replays one captured composable call: either a top banner ad view or the alert
 * page's map search. The incoming flags value is ignored and the saved changed mask is reused in
 * its place.
 */
package com.brivono.finder.torres.ads.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.alert.AlertAreaPage;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AdsContentComposable implements Function2 {
    /**
     * Only the constructors set this, to 0 for the banner and 1 for the map search; the switch
     * sends any value other than 0 to the map search.
     */
    public final int kind;
    public final Modifier modifier;
    public final Object owner;
    public final Object argument;
    public final int changed;

    public AdsContentComposable(Modifier modifier, AdLoadState adsPageContent, FragmentManager fragmentManager, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.owner = adsPageContent;
        this.argument = fragmentManager;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) this.argument;
                AdLoadState adsPageContent = (AdLoadState) this.owner;
                Modifier modifier = this.modifier;
                // OR-ing 1 sets the force bit before updateChangedFlags rewrites the mask, so the
                // replayed banner runs its body instead of being skipped.
                ExpressFragmentViews.BannerTopFragmentAdView(modifier, adsPageContent, fragmentManager, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((AlertAreaPage) this.owner).mapSearch(this.modifier, (AlertAreaModel) this.argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the page in owner and the model in argument, the layout the default branch casts
     * back.
     */
    public AdsContentComposable(AlertAreaPage alertAreaPage, Modifier modifier, AlertAreaModel alertAreaModel, int changed) {
        this.kind = 1;
        this.owner = alertAreaPage;
        this.modifier = modifier;
        this.argument = alertAreaModel;
        this.changed = changed;
    }
}
