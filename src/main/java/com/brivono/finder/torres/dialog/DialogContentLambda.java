/*
 * A Compose restart lambda that calls AdLoadingDialog again with the show flag, dialog properties
 * and content callback captured from the first call.
 */
package com.brivono.finder.torres.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final boolean showDialog;
    public final Function0 content;
    public final DialogProperties dialogProperties;
    public final int changedFlags;
    public final int defaultFlags;

    public DialogContentLambda(boolean bl, DialogProperties dialogProperties, Function0 noArgAction, int n, int n2) {
        this.showDialog = bl;
        this.dialogProperties = dialogProperties;
        this.content = noArgAction;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The Integer argument is dereferenced only so that a null value throws; its value is
        // otherwise unused.
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        boolean bl = this.showDialog;
        DialogProperties properties = this.dialogProperties;
        // The stored changed flags get bit 0 set and pass through updateChangedFlags, while the
        // default mask is passed unchanged.
        AdLoadingDialogKt.AdLoadingDialog(bl, properties, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
