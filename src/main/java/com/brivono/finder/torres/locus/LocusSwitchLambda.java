/*
 * Compose restart lambda for four one-argument composables chosen by kind. Kind 0 runs
 * MapLocusPage.bottomPage with a MapLocusViewModel, kind 1 runs TrackListFragment.MainTrackContent
 * in a BoxScopeInstance, and kind 2 runs MapTypesActivity.TitleView with a Modifier. Any other
 * kind runs AreaDeleteDialog.DeleteDialog with an AlertAreaModel. Each call gets the captured
 * flags with bit 1 set, passed through updateChangedFlags.
 */
package com.brivono.finder.torres.locus;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.alert.AlertAreaModel;
import com.brivono.finder.torres.main.TrackListFragment;
import com.brivono.finder.torres.map.MapTypesActivity;

import area.delete.AreaDeleteDialog;
import kotlin.Unit;

public final class LocusSwitchLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final Object value;
    public final int flags;

    /**
     * The arguments are stored by role, not by position: the first one becomes flags and the third
     * becomes kind.
     */
    public LocusSwitchLambda(int changed, Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.value;
        Object obj4 = this.target;
        int changed = this.flags;
        // A kind whose target or value has the wrong class throws ClassCastException at the cast,
        // not at construction.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((MapLocusPage) obj4).bottomPage((MapLocusViewModel) obj3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                ((TrackListFragment) obj4).MainTrackContent((BoxScopeInstance) obj3, (Composer) composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer5 = (Composer) obj;
                ((MapTypesActivity) obj4).TitleView((Modifier) obj3, (Composer) composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((AreaDeleteDialog) obj4).DeleteDialog((AlertAreaModel) obj3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
