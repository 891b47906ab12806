/*
 * Compose restart lambda for no-argument composables on the main screens. Kind 0 runs
 * MainTrackListActivity.MainScaffold, kind 1 runs TrackListFragment.ListContent, and kind 2 runs
 * ShareSecureCodeActivity.TitleBar. Any other kind runs MainWeatherFragment.WeatherCard1. Each
 * call gets the captured flags with bit 1 set, passed through updateChangedFlags.
 */
package com.brivono.finder.torres.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.share.ShareSecureCodeActivity;
import com.brivono.finder.torres.weather.MainWeatherFragment;

import kotlin.Unit;

public final class MainContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * The parameter order is target, changed, kind, the same as LocusIntLambda.
     */
    public MainContentLambda(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.target;
        int changed = this.flags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((MainTrackListActivity) obj3).MainScaffold((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                ((TrackListFragment) obj3).ListContent((Composer) composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer5 = (Composer) obj;
                ((ShareSecureCodeActivity) obj3).TitleBar((Composer) composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // This is the same call LocusIntLambda makes for its default kind.
            default:
                Composer composer7 = (Composer) obj;
                ((MainWeatherFragment) obj3).WeatherCard1((Composer) composer7, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
