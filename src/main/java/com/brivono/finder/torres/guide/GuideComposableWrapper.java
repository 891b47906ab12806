/*
 * Restart block that calls IntroducePageKtKt.TopBackgroundWidget for kind 0, or CommonKt.Track for
 * any other kind, again with the composer it is given. Only the captured flags reach the
 * composable, with bit 0 set so the rerun is not skipped.
 */
package com.brivono.finder.torres.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.compose.common.CommonKt;

public final class GuideComposableWrapper implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final int flags;

    /**
     * Takes flags first and kind second, the reverse of the field order.
     */
    public GuideComposableWrapper(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @java.lang.Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer) o;
        final java.lang.Number changedArg = (java.lang.Number)o2;
        switch (kind) {
            case 0: {
                changedArg.intValue();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                IntroducePageKtKt.TopBackgroundWidget(composer, changedFlags);
                break;
            }
            default: {
                changedArg.intValue();
                final int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                CommonKt.Track(composer, changedFlags2);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
