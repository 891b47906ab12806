/*
 * Replays one of three composable calls chosen by kind, with a target and an argument stored as
 * Object. Both are cast to concrete types only when invoke runs. Kind 0 calls ConfigRemindLabel,
 * kind 1 calls mainLayout on a MapLocusPage, and any other value calls ContentWidget on a
 * CommSimplifyFunPage.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.locus.MapLocusPage;
import com.brivono.finder.torres.locus.MapLocusViewModel;
import com.brivono.finder.torres.simplify.CommSimplifyFunActivity;
import com.brivono.finder.torres.simplify.CommSimplifyFunPage;

import kotlin.Unit;

public final class DispatchComposable implements kotlin.jvm.functions.Function2 {
    /**
     * The target and argument must match the chosen kind. Kind 0 needs an AreaMapConfig and a
     * Modifier, kind 1 needs a MapLocusPage and a MapLocusViewModel, and other values need a
     * CommSimplifyFunPage and a CommSimplifyFunActivity.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int changedBits;

    /**
     * The parameter order differs from the field order. Callers pass the mask first and kind
     * third.
     */
    public DispatchComposable(int changedBits, Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.changedBits = changedBits;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Each branch forces the lowest bit of the stored mask in the same way before its
                // call.
                int updateChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ((AreaMapConfig) this.target).ConfigRemindLabel((Modifier) this.argument, composer, updateChanged, 0);
                return Unit.INSTANCE;
            case 1:
                int updateChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ((MapLocusPage) this.target).mainLayout((MapLocusViewModel) this.argument, composer, updateChanged2);
                return Unit.INSTANCE;
            default:
                int updateChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ((CommSimplifyFunPage) this.target).ContentWidget((CommSimplifyFunActivity) this.argument, composer, updateChanged3);
                return Unit.INSTANCE;

        }
    }
}
