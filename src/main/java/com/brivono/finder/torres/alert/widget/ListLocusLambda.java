/*
 * Reruns one of five composables chosen by kind, each taking a single argument beside the
 * composer. Four branches call a method on target. The default branch instead passes target as a
 * Modifier to the top-level ServerErrorStateView. Casts happen only in invoke, so target and
 * argument must match the kind given at construction.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.locus.MapLocusPage;
import com.brivono.finder.torres.locus.MapLocusViewModel;
import com.brivono.finder.torres.process.MapLocationGuideActivity;
import com.brivono.finder.torres.splash.SplashPage;
import com.brivono.finder.torres.splash.SplashViewModel;

import model.GuideStep;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.state.UiStateViewKt;

// Recompose lambda shared by several composables; kind selects which one is restarted.
public final class ListLocusLambda implements Function2 {
    /**
     * kind 0 to 3 selects AreaMap.NorMalMarket, MapLocusPage.timePicker,
     * MapLocationGuideActivity.AddMarkerLayout and SplashPage.ContentWidget. Any other value goes to
     * serverErrorStateView.
     */
    public final int kind;
    /**
     * The receiver for kinds 0 to 3, but the Modifier for any other kind.
     */
    public final Object target;
    public final Object argument;
    public final int changed;

    /**
     * Parameter order is changed, target, kind, argument, which differs from the field order.
     * Callers must pass kind third.
     */
    public ListLocusLambda(int changed, Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Object argument = this.argument;
        Object target = this.target;
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Each branch sets bit 0 of the stored flags to force the rerun. The Integer given by
        // Compose is unboxed and ignored, even where a branch unboxes it twice.
        switch (kind) {
            case 0:
                // The List is raw, so its element type is not checked here. NorMalMarket receives
                // whatever the caller stored.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AreaMap) target).NorMalMarket((List) argument, composer, flags);
                return Unit.INSTANCE;
            // argument must be a MapLocusViewModel; timePicker takes no defaults mask.
            case 1:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((MapLocusPage) target).timePicker((MapLocusViewModel) argument, composer, flags2);
                return Unit.INSTANCE;
            // argument must be a GuideStep, matching the non-zero branch of MapGuideLambda.
            case 2:
                ((Integer) changedValue).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((MapLocationGuideActivity) target).AddMarkerLayout((GuideStep) argument, composer, flags3);
                return Unit.INSTANCE;
            case 3:
                ((Integer) changedValue).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((SplashPage) target).ContentWidget((SplashViewModel) argument, composer, flags4, 0);
                return Unit.INSTANCE;
            default:
                ((Integer) changedValue).intValue();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Here target is cast to Modifier and argument to Function0, so a receiver object
                // stored under this kind throws ClassCastException.
                UiStateViewKt.ServerErrorStateView((Modifier) target, (Function0) argument, composer, flags5);
                return Unit.INSTANCE;
        }
    }
}
