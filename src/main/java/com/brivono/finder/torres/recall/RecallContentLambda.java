/*
 * Holds the arguments of a composable call so the same call can be run again later, with variant
 * choosing between RecallTestActivity.content and showHomeQuitDialog. On each invoke, the incoming
 * composer is used, the incoming int is discarded, and the stored flags are passed through
 * updateChangedFlags before the chosen function is called.
 */
package com.brivono.finder.torres.recall;

import android.app.Activity;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import dialog.HomeQuitDialogKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RecallContentLambda implements Function2 {
    // Selects which composable body this instance runs.
    public final int variant;
    public final Activity activity;
    /**
     * What first, second and third hold depends on variant: for 0 they are cast to String, String
     * and Bundle, otherwise to MutableState, Function0 and Function0, so a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed-bit mask from the original call; invoke always sets its lowest bit before passing it
     * on.
     */
    public final int flags;

    public RecallContentLambda(Activity activity, Object obj, Object obj2, Object obj3, int i, int i2) {
        this.variant = i2;
        this.activity = activity;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 forces the lowest bit whatever flags held, so a stored 6 becomes 7
                // before updateChangedFlags sees it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((RecallTestActivity) this.activity).content((String) this.first, (String) this.second, (Bundle) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Runs for every variant other than 0, not only for 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeQuitDialogKt.showHomeQuitDialog((Activity) this.activity, (MutableState) this.first, (Function0) this.second, (Function0) this.third, composer2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
