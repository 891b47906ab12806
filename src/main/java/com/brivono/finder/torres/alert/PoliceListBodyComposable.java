/*
 * Keeps one row's inputs so Compose can rerun that row alone when its scope is invalidated. It
 * ignores the flags value passed to invoke and uses the saved mask instead.
 */
package com.brivono.finder.torres.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.database.AlertArea;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Restart lambda for one police list row. It replays PoliceItem with the page, modifier, area and
 * action it captured.
 */
public final class PoliceListBodyComposable implements Function2 {
    public final PoliceListPage page;
    public final Modifier modifier;
    public final AlertArea alertArea;
    public final Function0 action;
    /**
     * Changed mask of the original call; invoke adds the force bit before reusing it.
     */
    public final int changed;

    public PoliceListBodyComposable(PoliceListPage policeListPage, Modifier modifier, AlertArea alertArea, Function0 noArgAction, int changed) {
        this.page = policeListPage;
        this.modifier = modifier;
        this.alertArea = alertArea;
        this.action = noArgAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The trailing 0 is an empty defaults mask, so the captured modifier is used rather than a
        // default one.
        this.page.PoliceItem(this.modifier, this.alertArea, this.action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
