/*
 * One class serves two restart lambdas: variant 0 redraws LottieView for a Modifier, and any other
 * variant redraws FriendSettingActivity's Content.
 */
package com.brivono.finder.torres.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.friend.FriendSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierOrFriendSettingLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final int changedFlags;

    /**
     * The constructor takes target, changed flags, then variant. For example, (modifier, 6, 0)
     * calls LottieView with that modifier and 6|1 = 7 passed through updateChangedFlags.
     */
    public ModifierOrFriendSettingLambda(Object object, int n, int n2) {
        this.variant = n2;
        this.target = object;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object target = this.target;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) object;
        Integer integer = (Integer) object2;
        switch (this.variant) {
            case 0: {
                integer.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The trailing 0 is the default mask, so the stored Modifier is used as given.
                AdLoadingDialogKt.LottieView((Modifier) target, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            default: {
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((FriendSettingActivity) target).Content(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
