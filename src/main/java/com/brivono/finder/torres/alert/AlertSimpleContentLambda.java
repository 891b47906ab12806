/*
 * Restarts a no-argument composable on one of several pages, activities or fragments, with kind
 * picking the receiver method when Compose reinvokes the scope. The flags passed on are always
 * derived from the captured changed value. The runtime's own flags argument is unboxed once before
 * the switch and then dropped.
 */
package com.brivono.finder.torres.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.country.page.CountryPage;
import com.brivono.finder.torres.distance.MapDistanceActivity;
import com.brivono.finder.torres.friend.ScanQRCodeActivity;
import com.brivono.finder.torres.main.TrackListFragment;
import com.brivono.finder.torres.weather.MainWeatherFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Recompose callback for composables that take only the composer and changed flags.
public final class AlertSimpleContentLambda implements Function2 {
    /**
     * Selects the target: 0 AlertAreaPage.root, 1 CountryPage.Content, 2
     * MapDistanceActivity.FriendMarks, 3 ScanQRCodeActivity.CameraScreen, 4
     * TrackListFragment.BottomSpacer, any other value MainWeatherFragment.WeatherHeader; owner
     * must be that type.
     */
    public final int kind;
    /**
     * Held as Object and cast in the selected branch, so a wrong type fails only at recomposition.
     */
    public final Object owner;
    /**
     * Flags from the original call; for example, a captured 0 becomes 1 before updateChangedFlags
     * adjusts it.
     */
    public final int changed;

    /**
     * Takes owner, changed and kind in that order, with kind last.
     */
    public AlertSimpleContentLambda(Object owner, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Object owner = this.owner;
        int changed = this.changed;
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        switch (kind) {
            case 0: {
                // Each branch computes the same flag value, so the branches differ only in the
                // cast and the method called.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AlertAreaPage) owner).root(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((CountryPage) owner).Content(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((MapDistanceActivity) owner).FriendMarks(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((ScanQRCodeActivity) owner).CameraScreen(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((TrackListFragment) owner).BottomSpacer(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every kind other than 0 to 4, so a negative or out-of-range kind
                // calls WeatherHeader.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((MainWeatherFragment) owner).WeatherHeader(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
