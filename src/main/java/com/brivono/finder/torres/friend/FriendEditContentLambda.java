/*
 * Restart lambda for CheckGenderBox: it captures the activity, modifier, mode, content lambda and
 * changed flags, and when Compose invokes it with a composer it calls CheckGenderBox again with
 * those same arguments.
 */
package com.brivono.finder.torres.friend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class FriendEditContentLambda implements kotlin.jvm.functions.Function2 {
    public final FriendEditActivity activity;
    public final int changedFlags;
    public final ComposableLambda content;
    public final Modifier modifier;
    public final int mode;

    public FriendEditContentLambda(FriendEditActivity friendEditActivity, Modifier modifier, int mode, ComposableLambda composableLambda, int changedFlags) {
        this.activity = friendEditActivity;
        this.modifier = modifier;
        this.mode = mode;
        this.content = composableLambda;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is set before updateChangedFlags, so captured flags of 6 go in as 7; the
        // content is passed as the three-argument function that CheckGenderBox takes.
        this.activity.CheckGenderBox(this.modifier, this.mode, (kotlin.jvm.functions.Function3) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
