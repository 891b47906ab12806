package com.brivono.finder.torres.alert.widget;

import com.brivono.finder.torres.database.AlertArea;

import kotlin.Unit;

public final class AlertCopySecondToggle implements kotlin.jvm.functions.Function0<Unit> {
    public final kotlin.jvm.functions.Function1 onResult;
    public final AlertArea entry;
    public final boolean enabled;

    public AlertCopySecondToggle(kotlin.jvm.functions.Function1 onResult, AlertArea alertArea, boolean isEnter) {
        this.onResult = onResult;
        this.entry = alertArea;
        this.enabled = isEnter;
    }

    @Override
    public final Unit invoke() {
        boolean newValue = !this.enabled;
        AlertArea updatedEntry = AlertArea.copy(this.entry, null, null, null, 0.0, 0.0, 0.0, false, newValue, false, false, 129023);
        this.onResult.invoke(updatedEntry);
        return Unit.INSTANCE;
    }
}
