package com.brivono.finder.torres.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Re-enters AdLoading with the captured view model when its scope is invalidated. The force bit
 * keeps the call from being skipped.
 */
public final class PoliceListComposable implements Function2 {
    public final PoliceListPage page;
    public final AlertAreaViewModel viewModel;
    public final int changed;

    public PoliceListComposable(PoliceListPage policeListPage, AlertAreaViewModel alertAreaViewModel, int changed) {
        this.page = policeListPage;
        this.viewModel = alertAreaViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        this.page.AdLoading(this.viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
