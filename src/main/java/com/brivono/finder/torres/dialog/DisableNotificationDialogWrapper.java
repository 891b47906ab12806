/*
 * A restart lambda that calls DisableNotificationContent, the content rather than the dialog, with
 * the stored flag and both callbacks.
 */
package com.brivono.finder.torres.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DisableNotificationDialogWrapper implements Function2 {
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changedFlags;

    public DisableNotificationDialogWrapper(boolean bl, Function0 noArgAction, Function0 noArgAction2, int n) {
        this.enabled = bl;
        this.onConfirm = noArgAction;
        this.onDismiss = noArgAction2;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The flags are updated before the call, with bit 0 set. The second argument is only
        // dereferenced, so a null throws.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean bl = this.enabled;
        Function0 noArgAction = this.onConfirm;
        // Arguments keep the order enabled, confirm callback, dismiss callback.
        DisableNotificationDialogKt.DisableNotificationContent(bl, noArgAction, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
