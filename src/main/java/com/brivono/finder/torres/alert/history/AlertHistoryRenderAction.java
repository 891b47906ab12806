/*
 * Captures a receiver, a view model and the changed flags so that Compose can re-run a composable
 * that takes that view model. invoke casts the Composer, checks the Integer for null and
 * dispatches on index. Each branch sends 0 as the default mask, so all parameters count as passed.
 */
package com.brivono.finder.torres.alert.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import area.delete.AreaDeleteDialog;
import com.brivono.finder.torres.alert.AlertAreaModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Two-way restart callback. Index 0 calls TimePicker on an AlertHistoryPage with an
 * AlertHistoryViewModel2. Any other index calls DeleteDialog on an AreaDeleteDialog with an
 * AlertAreaModel.
 */
public final class AlertHistoryRenderAction implements Function2 {
    public final int changedFlags;
    public final int index;
    public final Object receiver;
    /**
     * Typed as ViewModel; each branch casts it to the model its target expects, so a mismatch
     * throws ClassCastException.
     */
    public final ViewModel state;

    public AlertHistoryRenderAction(Object obj, ViewModel viewModel, int i, int i2) {
        this.index = i2;
        this.receiver = obj;
        this.state = viewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                AlertHistoryPage alertHistoryPage = (AlertHistoryPage) this.receiver;
                AlertHistoryViewModel2 viewModel = (AlertHistoryViewModel2) this.state;
                alertHistoryPage.TimePicker(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            default:
                ((AreaDeleteDialog) this.receiver).DeleteDialog((AlertAreaModel) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
