/*
 * Restart lambda covering three composable methods picked by kind: 0 calls i again on a
 * FriendSettingActivity, 1 calls d again on a ShareTutorialActivity, and any other kind calls k
 * again on a MainWeatherFragment. Each branch passes the captured flags with the low bit set
 * through updateChangedFlags.
 */
package com.brivono.finder.torres.friend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.share.ShareTutorialActivity;
import com.brivono.finder.torres.weather.MainWeatherFragment;

public final class FriendSettingTutorialLambda implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final int kind;
    public final Object target;

    public FriendSettingTutorialLambda(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override // functions.ComposeFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed argument is cast once here, and each branch only touches it, so its value
        // never reaches the called method; a null throws when the branch unboxes it or calls
        // getClass.
        Integer num = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                num.intValue();
                FriendSettingActivity friendSettingActivity = (FriendSettingActivity) this.target;
                ProvidableCompositionLocal<FriendSettingViewModel> providableCompositionLocal = FriendSettingActivity.LocalViewModel;
                friendSettingActivity.i(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                num.getClass();
                int tutorialStability = ShareTutorialActivity.$stable;
                ((ShareTutorialActivity) this.target).d(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            // Reached for every kind except 0 and 1, so a wrong kind with a target that is not a
            // fragment throws ClassCastException.
            default:
                num.intValue();
                ((MainWeatherFragment) this.target).k(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
