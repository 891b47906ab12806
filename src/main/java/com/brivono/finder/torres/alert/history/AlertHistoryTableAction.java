/*
 * Restarts AlertHistoryPage.PoliceItem for one AlertInfo with the modifier and flags captured on
 * the first call. Unlike the indexed actions, it has a single target and passes the caller's
 * default mask on as given.
 */
package com.brivono.finder.torres.alert.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.database.AlertInfo;
import kotlin.jvm.functions.Function2;

public final class AlertHistoryTableAction implements Function2 {
    public final Modifier modifier;
    public final AlertHistoryPage page;
    public final AlertInfo alertInfo;
    public final int changedFlags;
    /**
     * Default-argument mask from the first call, passed on unchanged, whereas changedFlags gets
     * bit 1 set.
     */
    public final int defaultFlags;

    public AlertHistoryTableAction(AlertHistoryPage alertHistoryPage, Modifier modifier, AlertInfo alertInfo, int i, int i2) {
        this.page = alertHistoryPage;
        this.modifier = modifier;
        this.alertInfo = alertInfo;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AlertHistoryPage alertHistoryPage = this.page;
        Modifier modifier = this.modifier;
        AlertInfo alertInfo = this.alertInfo;
        int i = this.changedFlags;
        // The stored AlertInfo is reused on every restart, so the item redraws the same record it
        // was first built with.
        alertHistoryPage.PoliceItem(modifier, alertInfo, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
