/*
 * Replays a one-argument composable on a captured owner after its scope is invalidated: the police
 * list banner, the area map status label, or the subway map. The argument is a Modifier for the
 * first two kinds and a subway view model otherwise.
 */
package com.brivono.finder.torres.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.alert.widget.AreaMapConfig;
import com.brivono.finder.torres.subway.SubwayMapActivity;
import com.brivono.finder.torres.subway.SubwayMapViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AlertWidgetComposable implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final int changed;

    /**
     * Parameter order differs from field order: changed comes first, and kind sits between owner
     * and argument.
     */
    public AlertWidgetComposable(int changed, Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                ((PoliceListPage) this.owner).Banner((Modifier) this.argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 1:
                ((AreaMapConfig) this.owner).ConfigStatusLabel((Modifier) this.argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 takes this branch, which passes no defaults mask.
            default:
                ((SubwayMapActivity) this.owner).composeSubwayMap((SubwayMapViewModel) this.argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
