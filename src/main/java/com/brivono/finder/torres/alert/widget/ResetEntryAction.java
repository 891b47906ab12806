package com.brivono.finder.torres.alert.widget;

import com.brivono.finder.torres.database.AlertArea;

import kotlin.Unit;

public final class ResetEntryAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onEntryUpdated;
    public final AlertArea entry;
    public final kotlin.jvm.functions.Function1 onSaved;
    public final kotlin.jvm.functions.Function1 onDone;

    public ResetEntryAction(kotlin.jvm.functions.Function1 onEntryUpdated, AlertArea alertArea, kotlin.jvm.functions.Function1 onSaved, kotlin.jvm.functions.Function1 onDone) {
        this.onEntryUpdated = onEntryUpdated;
        this.entry = alertArea;
        this.onSaved = onSaved;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Clears the first field to an empty string and all four booleans to false.
        AlertArea resetEntry = AlertArea.copy(this.entry, "", null, null, 0.0, 0.0, 0.0, false, false, false, false, 131067);
        // The cleared entry goes out before both TRUE notifications, and a throwing callback stops
        // the later ones.
        this.onEntryUpdated.invoke(resetEntry);
        this.onSaved.invoke(Boolean.TRUE);
        this.onDone.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
