/*
 * Captures an imageItem call on ShareTutorialActivity, with its int and modifier, so it can be
 * called again with the same values and a flags mask whose lowest bit is set.
 */
package com.brivono.finder.torres.share;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ShareTutorialModifierLambda implements Function2 {

    public final ShareTutorialActivity activity;
    public final int changed;
    public final Modifier modifier;
    /**
     * Changed-bit mask; it is the only int that invoke alters.
     */
    public final int flags;

    public ShareTutorialModifierLambda(ShareTutorialActivity activity, int changed, Modifier modifier, int flags) {
        this.activity = activity;
        this.changed = changed;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed field is passed through untouched, while flags such as 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.activity.imageItem(this.changed, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
