/*
 * A restart lambda for AdLoadingDialog that makes the same call, with the same argument order, as
 * DialogContentLambda; here the callback is stored as onConfirm.
 */
package com.brivono.finder.torres.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogSecondaryLambda implements Function2 {
    public final boolean showDialog;
    public final DialogProperties dialogProperties;
    public final Function0 onConfirm;
    public final int changedFlags;
    public final int defaultFlags;

    public DialogSecondaryLambda(boolean bl, DialogProperties dialogProperties, Function0 noArgAction, int n, int n2) {
        this.showDialog = bl;
        this.dialogProperties = dialogProperties;
        this.onConfirm = noArgAction;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A null second argument throws when it is dereferenced; otherwise its value is ignored.
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        boolean bl = this.showDialog;
        DialogProperties properties = this.dialogProperties;
        // onConfirm fills the callback slot of AdLoadingDialog. The changed flags get bit 0 set
        // and are updated, and the default mask passes as is.
        AdLoadingDialogKt.AdLoadingDialog(bl, properties, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
