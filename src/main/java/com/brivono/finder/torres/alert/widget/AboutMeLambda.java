/*
 * Stores the arguments of one composable call so that Compose can run that call again when its
 * scope recomposes. For kind 0, invoke casts target to AreaTitleBar and argument to AlertAreaModel
 * and calls TitleBar. For every other kind, it casts target to AboutMeActivity and argument to
 * Function0 and calls TitleView. Each rerun gets the same modifier and objects that were captured
 * once in the constructor. A wrong type surfaces as a ClassCastException inside invoke, not when
 * the object is built.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.setting.AboutMeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recompose lambda shared by several composables; kind selects which one is restarted.
public final class AboutMeLambda implements Function2 {
    /**
     * 0 picks AreaTitleBar.TitleBar; any other value, including negatives, picks
     * AboutMeActivity.TitleView.
     */
    public final int kind;
    public final Object target;
    public final Modifier modifier;
    public final Object argument;
    /**
     * Change flags from the first call. The Integer handed to invoke is unboxed but not used, so
     * each rerun derives its flags from this value alone.
     */
    public final int changed;

    public AboutMeLambda(Object target, Modifier modifier, Object argument, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
        this.argument = argument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Object argument = this.argument;
        Object target = this.target;
        Modifier modifier = this.modifier;
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (kind) {
            case 0:
                // OR-ing in 1 sets bit 0, which Compose reads as a forced rerun. The trailing 0 is
                // the defaults mask, so no parameter is treated as defaulted.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AreaTitleBar) target).TitleBar(modifier, (AlertAreaModel) argument, composer, flags, 0);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AboutMeActivity) target).TitleView(modifier, (Function0) argument, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
