/*
 * Captures the arguments of a listItem call on ShareTutorialActivity so it can be called again
 * with the same values and a flags mask whose lowest bit is set.
 */
package com.brivono.finder.torres.share;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ShareTutorialContentLambda implements Function2 {

    public final ShareTutorialActivity activity;
    /**
     * Passed as listItem's first argument unchanged; it never gets the extra bit.
     */
    public final int changed;
    public final Function0 callback;
    public final int flags;

    public ShareTutorialContentLambda(ShareTutorialActivity activity, int changed, Function0 callback, int flags) {
        this.activity = activity;
        this.changed = changed;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only flags is altered; for example, a stored 4 reaches updateChangedFlags as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.activity.listItem(this.changed, this.callback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
