package com.brivono.finder.torres.share;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Restart body for ShareTutorialActivity.stepItem; extra is captured so each re-run gets the same
 * value.
 */
public final class ShareTutorialExtraLambda implements Function2 {

    public final ShareTutorialActivity activity;
    public final int changed;
    public final Modifier modifier;
    public final int flags;
    public final int extra;

    public ShareTutorialExtraLambda(ShareTutorialActivity activity, int changed, Modifier modifier, int flags, int extra) {
        this.activity = activity;
        this.changed = changed;
        this.modifier = modifier;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only flags gets the forced lowest bit. stepItem takes changed, modifier, composer, flags,
        // then extra (the default-argument mask), so keep the three ints apart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.activity.stepItem(this.changed, this.modifier, composer, updateChangedFlags, this.extra);
        return Unit.INSTANCE;
    }
}
