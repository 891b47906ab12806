/*
 * Shared restart lambda for five composable methods, selected by kind: 0 targets an
 * AddFriendActivity, 1 a MainTrackListActivity, 2 a NearbyPlacesActivity, 3 a
 * ShareSecureCodeActivity, and any other kind a MainWeatherFragment. Compose invokes it with a
 * composer, and it calls the chosen method again on the captured target with the captured flags.
 * The target must have the type its kind expects, or the cast throws ClassCastException.
 */
package com.brivono.finder.torres.friend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.main.MainTrackListActivity;
import com.brivono.finder.torres.main.MainViewModel;
import com.brivono.finder.torres.nearby.NearbyPlacesActivity;
import com.brivono.finder.torres.share.AdInner;
import com.brivono.finder.torres.share.ShareSecureCodeActivity;
import com.brivono.finder.torres.weather.MainWeatherFragment;

public final class FriendRecomposeUpdater implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final int kind;
    /**
     * Held as Object; its real type is fixed by kind.
     */
    public final Object target;

    public FriendRecomposeUpdater(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override // functions.ComposeFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        // All three fields are copied into locals before the switch; the changed argument is only
        // unboxed, which throws if it is null.
        int flags = this.flags;
        Object target = this.target;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Each case reads its class's composition local field and then calls the method
                // again with the low bit set, so flags 4 become 5 before updateChangedFlags.
                ProvidableCompositionLocal<AddFriendViewModel> friendViewModelLocal = AddFriendActivity.LocalFriendViewModel;
                ((AddFriendActivity) target).i(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ProvidableCompositionLocal<MainViewModel> mainViewModelLocal = MainTrackListActivity.LocalMainViewModel;
                ((MainTrackListActivity) target).j(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                ProvidableCompositionLocal<com.brivono.finder.torres.nearby.AdInner> placementLocal = NearbyPlacesActivity.LocalPlacement;
                ((NearbyPlacesActivity) target).l(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                ProvidableCompositionLocal<AdInner> shareStateLocal = ShareSecureCodeActivity.LocalShareState;
                ((ShareSecureCodeActivity) target).o(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            // Covers every kind other than 0 to 3, including negative values.
            default:
                ((MainWeatherFragment) target).i(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
