/*
 * A Compose restart lambda that calls AdLoadingContent again, passing only the stored changed
 * flags.
 */
package com.brivono.finder.torres.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogPreviewLambda implements Function2 {
    public final int changedFlags;

    public DialogPreviewLambda(int n) {
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags, and the Integer argument is
        // read but otherwise ignored.
        AdLoadingDialogKt.AdLoadingContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
