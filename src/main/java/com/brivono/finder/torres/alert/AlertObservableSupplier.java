package com.brivono.finder.torres.alert;

import kotlin.jvm.functions.Function0;

public final class AlertObservableSupplier implements Function0 {
    public final AlertAreaActivity activity;

    public AlertObservableSupplier(AlertAreaActivity alertAreaActivity) {
        this.activity = alertAreaActivity;
    }

    /**
     * Lowers the saving flag and dismisses the page, as the activity does once the save ad ends.
     */
    @Override
    public final Object invoke() {
        this.activity.getModel().isSaving().setValue(Boolean.FALSE);
        this.activity.getModel().sendAction(AlertAreaModel.AlertAction.DismissAction.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
