/*
 * Each branch restarts one composable screen or section by calling a method on the receiver that
 * takes only the Composer and the updated flags. The constructor stores the receiver, flags and
 * index, and none of them change afterwards, so an instance always re-runs the same target. invoke
 * casts the first argument to Composer and unboxes the second only to fail on null.
 */
package com.brivono.finder.torres.alert.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.distance.MapDistanceActivity;
import com.brivono.finder.torres.friend.AddFriendActivity;
import com.brivono.finder.torres.friend.FriendEditActivity;
import com.brivono.finder.torres.friend.ScanQRCodeActivity;
import com.brivono.finder.torres.main.TrackListFragment;
import com.brivono.finder.torres.setting.SettingFragment;
import com.brivono.finder.torres.share.ShareSecureCodeActivity;
import com.brivono.finder.torres.weather.MainWeatherFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart callback for ten composables that take no extra arguments. Index 0 to 8 each pick one,
 * and the default branch calls MainWeatherFragment.HourItem. The receiver must match the type its
 * branch casts to.
 */
public final class AlertHistoryPanelAction implements Function2 {
    /**
     * Changed bits from the original call. Every branch ORs them with 1 before they go through
     * updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Values 0 to 8 map to AlertHistoryPage.Root, AlertUserHistoryPage.Root, MapDistanceScaffold,
     * AddFriendView, FriendEditActivity.Content, CameraScreen, NotErrorNetworkLayout,
     * SettingContent and ShareSecureCode. Any other value, such as 9, reaches HourItem.
     */
    public final int index;
    public final Object receiver;

    public AlertHistoryPanelAction(Object obj, int i, int i2) {
        this.index = i2;
        this.receiver = obj;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProvidableCompositionLocal providableCompositionLocal;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.index) {
            case 0:
                ((AlertHistoryPage) this.receiver).Root(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((AlertUserHistoryPage) this.receiver).Root(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                providableCompositionLocal = MapDistanceActivity.mapStateLocal;
                MapDistanceActivity mapDistanceActivity = (MapDistanceActivity) this.receiver;
                mapDistanceActivity.MapDistanceScaffold(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                providableCompositionLocal = AddFriendActivity.LocalFriendViewModel;
                ((AddFriendActivity) this.receiver).AddFriendView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                providableCompositionLocal = FriendEditActivity.LocalViewModel;
                ((FriendEditActivity) this.receiver).Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                ((ScanQRCodeActivity) this.receiver).CameraScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                ((TrackListFragment) this.receiver).NotErrorNetworkLayout(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                ((SettingFragment) this.receiver).SettingContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                providableCompositionLocal = ShareSecureCodeActivity.Companion.getLocalNativeAdConfig();
                ((ShareSecureCodeActivity) this.receiver).ShareSecureCode(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Because default catches every index outside 0 to 8, any unlisted index lands here,
            // and the receiver must then be a MainWeatherFragment.
            default:
                ((MainWeatherFragment) this.receiver).HourItem(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
