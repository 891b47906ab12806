/*
 * Produces a copy of an AlertArea, then reports through three callbacks in a fixed order: the new
 * entry first, then true to onSaved, then true to onDone.
 */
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
        // Clears the title to an empty string; every other field is kept.
        AlertArea resetEntry = this.entry.copy(this.entry.getAreaId(), this.entry.getCreateTime(), "", this.entry.getLocationAddress(), this.entry.getLatLng(), this.entry.getLat(), this.entry.getLng(), this.entry.getRadius(), this.entry.getAreaSize(), this.entry.getZoom(), this.entry.isEnter(), this.entry.isLeave(), this.entry.getAreaType(), this.entry.isAdd(), this.entry.getWhenFriend(), this.entry.getWhenMe(), this.entry.getGeofenKey());
        // The updated entry goes out before either flag, so code reacting to the flags runs after
        // the entry callback has returned.
        this.onEntryUpdated.invoke(resetEntry);
        // Both flag callbacks always receive Boolean.TRUE, and no path here sends false.
        this.onSaved.invoke(Boolean.TRUE);
        this.onDone.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
