/*
 * A restart lambda that calls DisableNotificationDialog again with the stored enabled flag and
 * both callbacks.
 */
package com.brivono.finder.torres.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DisableNotificationDialogContent implements Function2 {
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changedFlags;

    public DisableNotificationDialogContent(boolean bl, Function0 noArgAction, Function0 noArgAction2, int n) {
        this.enabled = bl;
        this.onConfirm = noArgAction;
        this.onDismiss = noArgAction2;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        boolean bl = this.enabled;
        // The callbacks keep their order, confirm then dismiss. The stored changed flags gain bit
        // 0 and pass through updateChangedFlags, and the Integer argument goes unused.
        DisableNotificationDialogKt.DisableNotificationDialog(bl, this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
