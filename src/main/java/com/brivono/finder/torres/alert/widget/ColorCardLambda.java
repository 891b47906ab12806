/*
 * Keeps the arguments of one AlertWidgets.DateTimePicker call and runs it again when Compose
 * invokes the lambda. Visibility, the two millisecond values and both callbacks are passed
 * unchanged on every rerun.
 */
package com.brivono.finder.torres.alert.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorCardLambda implements Function2 {
    public final boolean visible;
    /**
     * Stored as a long and passed straight through; nothing here checks it against endMillis.
     */
    public final long startMillis;
    public final long endMillis;
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final int changed;

    public ColorCardLambda(boolean visible, long startMillis, long endMillis, Function0 onDismiss, Function1 onConfirm, int changed) {
        this.visible = visible;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 0 forces the rerun. The Integer passed to invoke is unboxed but does not affect the
        // flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // DateTimePicker takes no defaults mask, so only the flags follow the composer.
        AlertWidgets.DateTimePicker(this.visible, this.startMillis, this.endMillis, this.onDismiss, this.onConfirm, composer, flags);
        return Unit.INSTANCE;
    }
}
