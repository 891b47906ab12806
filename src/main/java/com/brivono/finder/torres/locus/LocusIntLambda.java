/*
 * Compose restart lambda for composables that take only a Composer and flags. Kind picks the call:
 * 0 runs MapLocusPage.emptyViewState, 1 runs TrackListFragment.AddFriendGuideDialog, 2 runs
 * ShareSecureCodeActivity.CheckBoxInner, and 3 runs ShareTutorialActivity.trackLocationPage. Any
 * other kind runs MainWeatherFragment.WeatherCard1. The target must be an instance of the class
 * for its kind, or the cast throws ClassCastException.
 */
package com.brivono.finder.torres.locus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.main.TrackListFragment;
import com.brivono.finder.torres.share.ShareSecureCodeActivity;
import com.brivono.finder.torres.share.ShareTutorialActivity;
import com.brivono.finder.torres.weather.MainWeatherFragment;

import kotlin.Unit;

public final class LocusIntLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * The parameter order here is target, changed, kind, which differs from the value-carrying
     * lambdas in this package.
     */
    public LocusIntLambda(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.target;
        // Each branch passes changed with bit 1 set, run through updateChangedFlags, so the callee
        // never sees the raw captured mask.
        int changed = this.flags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((MapLocusPage) obj3).emptyViewState((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                ((TrackListFragment) obj3).AddFriendGuideDialog((Composer) composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer5 = (Composer) obj;
                ((ShareSecureCodeActivity) obj3).CheckBoxInner((Composer) composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer7 = (Composer) obj;
                ((ShareTutorialActivity) obj3).trackLocationPage((Composer) composer7, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Covers every kind outside 0 to 3, negative values included.
            default:
                composer = (Composer) obj;
                ((MainWeatherFragment) obj3).WeatherCard1((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
