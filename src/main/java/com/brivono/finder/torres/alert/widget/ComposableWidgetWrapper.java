/*
 * Replays AlertWidgets.DateTimePicker with a flag, two colours and two callbacks captured at
 * construction, using the Composer that Compose supplies. The changed value passed to invoke is
 * unboxed but not used, and the stored mask is forced and reused instead.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ComposableWidgetWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Held as a raw long, the packed form of a Compose colour, and forwarded unchanged as
     * DateTimePicker's third argument.
     */
    public final long contentColor;
    /**
     * Forwarded unchanged as DateTimePicker's second argument.
     */
    public final long backgroundColor;
    /**
     * Filled from the constructor's first parameter and passed as DateTimePicker's first argument.
     */
    public final boolean enabled;
    public final int changedBits;

    public ComposableWidgetWrapper(boolean isEnter, long backgroundColor, long contentColor, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onValueChange, int changedBits) {
        this.enabled = isEnter;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit marks the call as forced, so DateTimePicker re-runs rather than skipping.
        int updateChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        kotlin.jvm.functions.Function1 onValueChange = this.onValueChange;
        AlertWidgets.DateTimePicker(this.enabled, this.backgroundColor, this.contentColor, this.onClick, onValueChange, composer, updateChanged);
        return Unit.INSTANCE;
    }
}
