/*
 * Builds a copy of an AlertArea with only its whenFriend value replaced, then hands the copy to
 * the onResult callback.
 */
package com.brivono.finder.torres.alert.widget;

import com.brivono.finder.torres.database.AlertArea;

import kotlin.Unit;

public final class AlertCopyThirdToggle implements kotlin.jvm.functions.Function0<Unit> {
    public final kotlin.jvm.functions.Function1 onResult;
    public final AlertArea entry;
    /**
     * The new whenFriend is the negation of this captured flag, not of entry.getWhenFriend(). With
     * enabled true, the copy gets false, whatever the entry held.
     */
    public final boolean enabled;

    public AlertCopyThirdToggle(kotlin.jvm.functions.Function1 onResult, AlertArea alertArea, boolean isEnter) {
        this.onResult = onResult;
        this.entry = alertArea;
        this.enabled = isEnter;
    }

    @Override
    public final Unit invoke() {
        boolean newValue = !this.enabled;
        // Every argument but the fifteenth is read back from the entry, so the order must match
        // copy's parameters exactly.
        AlertArea updatedEntry = this.entry.copy(this.entry.getAreaId(), this.entry.getCreateTime(), this.entry.getTitle(), this.entry.getLocationAddress(), this.entry.getLatLng(), this.entry.getLat(), this.entry.getLng(), this.entry.getRadius(), this.entry.getAreaSize(), this.entry.getZoom(), this.entry.isEnter(), this.entry.isLeave(), this.entry.getAreaType(), this.entry.isAdd(), newValue, this.entry.getWhenMe(), this.entry.getGeofenKey());
        this.onResult.invoke(updatedEntry);
        return Unit.INSTANCE;
    }
}
