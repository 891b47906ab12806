/*
 * Builds an edited copy of an AlertArea and hands it to a callback. Every field is carried over
 * except one boolean, which is set to the opposite of the stored enabled value.
 */
package com.brivono.finder.torres.alert.widget;

import com.brivono.finder.torres.database.AlertArea;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearDatabaseAction implements Function0<Unit> {
    public final Function1 onChange;
    public final AlertArea alertArea;
    public final boolean enabled;

    public ClearDatabaseAction(Function1 onChange, AlertArea alertArea, boolean enabled) {
        this.onChange = onChange;
        this.alertArea = alertArea;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Each getter is passed back in place except the eleventh argument, which becomes
        // !enabled. For example, enabled true yields a copy whose flag is false.
        AlertArea copy = this.alertArea.copy(this.alertArea.getAreaId(), this.alertArea.getCreateTime(), this.alertArea.getTitle(), this.alertArea.getLocationAddress(), this.alertArea.getLatLng(), this.alertArea.getLat(), this.alertArea.getLng(), this.alertArea.getRadius(), this.alertArea.getAreaSize(), this.alertArea.getZoom(), !this.enabled, this.alertArea.isLeave(), this.alertArea.getAreaType(), this.alertArea.isAdd(), this.alertArea.getWhenFriend(), this.alertArea.getWhenMe(), this.alertArea.getGeofenKey());
        // The callback gets the new object from copy; the alertArea field itself is only read
        // here.
        this.onChange.invoke(copy);
        return Unit.INSTANCE;
    }
}
