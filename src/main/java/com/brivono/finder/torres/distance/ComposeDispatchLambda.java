/*
 * Function2 that Compose invokes with a Composer and an Integer to re-run one of three composables
 * for a stored owner. Kind 0 calls LinesPoint on a MapDistanceActivity, kind 1 calls Content on a
 * BindSecureCodeTipActivity, and any other kind calls NormalTheme wrapping a stored composable
 * lambda. Each branch derives its changed flags from the stored flags in the same way and returns
 * Unit.
 */
package com.brivono.finder.torres.distance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.theme.ThemeKt;

import com.brivono.finder.torres.process.BindSecureCodeTipActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeDispatchLambda implements Function2 {

    // Selects which composable is invoked again on recomposition
    public final int kind;
    public final Object owner;
    public final int flags;

    public ComposeDispatchLambda(Object owner, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object o = owner;
        int f = flags;
        int k = kind;
        Composer c = (Composer) p0;
        Integer i = (Integer) p1;
        switch (k) {
            case 0: {
                MapDistanceActivity f2 = (MapDistanceActivity) o;
                i.intValue();
                // Sets the lowest bit of the stored flags before updateChangedFlags adjusts them.
                // With flags 6 the input is 7, and flags that are already odd, such as 5, stay
                // unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f2.LinesPoint(c, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                BindSecureCodeTipActivity f2 = (BindSecureCodeTipActivity) o;
                i.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                f2.Content(c, changed);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here, so the owner must then be a ComposableLambda,
            // which is passed to NormalTheme as its content.
            default: {
                i.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1 | f);
                ComposableLambda composableLambda = (ComposableLambda) o;
                Composer $composer = c;
                ThemeKt.NormalTheme((Function2) composableLambda, $composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
