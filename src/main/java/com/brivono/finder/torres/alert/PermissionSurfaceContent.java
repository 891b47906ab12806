/*
 * Replays a screen-level composable that takes only a composer and a changed mask. Kind picks one
 * of seven owners: the police list, the phone number finder, friend editing, the track list, the
 * notification toolbar settings, the secure code share screen, or the weather air quality item.
 * Each branch casts owner to its type before calling.
 */
package com.brivono.finder.torres.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.country.page.FindPhoneNumberWidget;
import com.brivono.finder.torres.friend.FriendEditActivity;
import com.brivono.finder.torres.main.TrackListFragment;
import com.brivono.finder.torres.setting.NotificationToolbarActivity;
import com.brivono.finder.torres.share.ShareSecureCodeActivity;
import com.brivono.finder.torres.weather.MainWeatherFragment;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PermissionSurfaceContent implements Function2 {
    public final int kind;
    public final Object owner;
    public final int changed;

    /**
     * Kind and owner must agree. Nothing checks them before the cast in invoke, so a mismatch
     * shows up only when Compose restarts the scope.
     */
    public PermissionSurfaceContent(Object owner, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Values 0 to 5 select their own owner type; any other value, negatives included, goes to
        // the weather air quality item.
        switch (this.kind) {
            case 0:
                ((PoliceListPage) this.owner).Content((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((FindPhoneNumberWidget) this.owner).Root((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((FriendEditActivity) this.owner).TrackedUserEditScaffold((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((TrackListFragment) this.owner).MainTrackScaffold((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((NotificationToolbarActivity) this.owner).OnMainLayout((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((ShareSecureCodeActivity) this.owner).Content((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((MainWeatherFragment) this.owner).AirQualityItem((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
