package com.brivono.finder.torres.alert;

import kotlin.jvm.functions.Function0;

public final class AlertObservableSupplier implements Function0 {
    public final AlertAreaActivity activity;

    public AlertObservableSupplier(AlertAreaActivity alertAreaActivity) {
        this.activity = alertAreaActivity;
    }

    /**
     * Hands the held activity to the static helper and returns its result unchanged.
     */
    @Override
    public final Object invoke() {
        return AlertAreaActivity$initObservable$2.resetLoadingAndExit(this.activity);
    }
}
