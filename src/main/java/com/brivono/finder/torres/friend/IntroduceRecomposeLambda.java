/*
 * Restart lambda covering four composable methods picked by kind: 0 calls j again on a
 * FriendSettingActivity, 1 calls e again on an IntroduceGuideActivity, 2 calls f again on a
 * ShareTutorialActivity, and any other kind calls f again on a MainWeatherFragment. The captured
 * target is held as Object, so it must match the type its kind expects or the cast throws
 * ClassCastException.
 */
package com.brivono.finder.torres.friend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.guide.IntroduceGuideActivity;
import com.brivono.finder.torres.share.ShareTutorialActivity;
import com.brivono.finder.torres.weather.MainWeatherFragment;

public final class IntroduceRecomposeLambda implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final int kind;
    public final Object target;

    public IntroduceRecomposeLambda(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override // functions.ComposeFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the cast and the null-failing touch in each branch use the changed argument; the
        // flags passed on come from the captured field.
        Integer num = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                num.intValue();
                FriendSettingActivity friendSettingActivity = (FriendSettingActivity) this.target;
                ProvidableCompositionLocal<FriendSettingViewModel> providableCompositionLocal = FriendSettingActivity.LocalViewModel;
                // The low bit is set before updateChangedFlags, so captured flags of 8 go in as 9;
                // every branch does the same.
                friendSettingActivity.j(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                num.getClass();
                int guideStability = IntroduceGuideActivity.$stable;
                ((IntroduceGuideActivity) this.target).e(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                num.getClass();
                int tutorialStability = ShareTutorialActivity.$stable;
                ((ShareTutorialActivity) this.target).f(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0, 1 and 2 lands here, including negative values.
            default:
                num.intValue();
                ((MainWeatherFragment) this.target).f(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
