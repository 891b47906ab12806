/*
 * Keeps one RecallTestActivity, two strings, a bundle and a flags mask so content can be called
 * again with exactly those values. Each invoke takes the composer from its first argument,
 * discards the second, and passes the flags with the lowest bit set.
 */
package com.brivono.finder.torres.recall;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Restart body for RecallTestActivity.content, called again with the same captured strings and
 * bundle.
 */
public final class RecallTestContentLambda implements Function2 {
    public final RecallTestActivity activity;
    public final String arg1;
    public final String arg2;
    public final Bundle bundle;
    /**
     * Stored unchanged; only the copy made in invoke gets the extra bit.
     */
    public final int flags;

    public RecallTestContentLambda(RecallTestActivity activity, String arg1, String arg2, Bundle bundle, int flags) {
        this.activity = activity;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.bundle = bundle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For a stored 0 the value becomes 1 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.activity.content(this.arg1, this.arg2, this.bundle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
