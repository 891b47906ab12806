/*
 * Builds a DETAILS action for an AlertArea captured at construction and dispatches it to the view
 * model each time the callback runs, returning Unit.
 */
package com.brivono.finder.torres.alert;

import com.brivono.finder.torres.database.AlertArea;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AlertInsertAction implements Function0 {
    public final AlertAreaViewModel viewModel;
    public final AlertArea database;

    public AlertInsertAction(AlertAreaViewModel alertAreaViewModel, AlertArea alertArea) {
        this.viewModel = alertAreaViewModel;
        this.database = alertArea;
    }

    @Override
    public final Object invoke() {
        // The same AlertArea reference is sent on every invocation.
        AlertAreaViewModel.AlertAreaAction.DETAILS showDetailsAction = new AlertAreaViewModel.AlertAreaAction.DETAILS(database);
        viewModel.dispatchEvent(showDetailsAction);
        return Unit.INSTANCE;
    }
}
