/*
 * Compose restart lambda: each call takes the Composer from its first argument and runs one
 * composable method again on the captured target. It passes the captured value and the captured
 * change flags. Kind 0 calls MapLocusPage.itemLayout with a MapLocusInfo value.
 */
package com.brivono.finder.torres.locus;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.main.TrackListFragment;

import kotlin.Unit;

/**
 * Restart block for two composables chosen by kind. Any kind other than 0 goes to
 * TrackListFragment.OwnerHeadPortraitMark, so target and value must match that kind's casts.
 */
public final class LocusContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final Object value;
    public final int flags;

    public LocusContentLambda(int changed, Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        // The constructor's first argument is the caller's changed bitmask. It is stored as-is and
        // replayed on every invoke with bit 1 ORed in.
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer in obj is read; the second argument is ignored.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((MapLocusPage) this.target).itemLayout((MapLocusInfo) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((TrackListFragment) this.target).OwnerHeadPortraitMark((BoxScopeInstance) this.value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
