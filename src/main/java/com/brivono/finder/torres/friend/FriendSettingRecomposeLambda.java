/*
 * Restart lambda for two composable methods: kind 0 calls h again on a captured
 * FriendSettingActivity, and any other kind calls m again on a captured MainWeatherFragment. The
 * flags are updated once before the switch and passed to whichever method runs.
 */
package com.brivono.finder.torres.friend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.weather.MainWeatherFragment;

public final class FriendSettingRecomposeLambda implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final int kind;
    public final Object target;

    public FriendSettingRecomposeLambda(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override // functions.ComposeFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Computed before the switch so both branches get the same value; captured flags of 2
        // become 3 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                FriendSettingActivity friendSettingActivity = (FriendSettingActivity) this.target;
                ProvidableCompositionLocal<FriendSettingViewModel> providableCompositionLocal = FriendSettingActivity.LocalViewModel;
                friendSettingActivity.h(composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            // The target cast throws ClassCastException if kind and target type disagree.
            default:
                ((Integer) changedArg).intValue();
                ((MainWeatherFragment) this.target).m(composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
