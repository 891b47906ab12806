package com.brivono.finder.torres.friend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restarts GenderImgView with the captured arguments. The changed argument supplied by the runtime
 * is ignored.
 */
public final class FriendEditRecomposeLambda implements kotlin.jvm.functions.Function2 {
    public final FriendEditActivity activity;
    public final int changedFlags;
    public final Modifier modifier;
    public final int mode;
    public final int value;

    public FriendEditRecomposeLambda(FriendEditActivity friendEditActivity, Modifier modifier, int value, int mode, int changedFlags) {
        this.activity = friendEditActivity;
        this.modifier = modifier;
        this.value = value;
        this.mode = mode;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // GenderImgView(modifier, icon, text) compiled: the composer and flags follow its three
        // arguments.
        this.activity.GenderImgView(this.modifier, this.value, this.mode, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
