/*
 * Chooses the next guide page by writing a step into the activity's page index state. It sets 1
 * when notifications are off on API 33 or later, 2 when location permission should still be
 * requested, and 3 when background location is not granted on API 29 or later. Otherwise it sets
 * 4.
 */
package com.brivono.finder.torres.process;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.compose.runtime.MutableIntState;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.brivono.finder.torres.App;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LocationStateUpdater implements Function0 {
    public final boolean flag;
    public final MapLocationGuideActivity activity;
    public LocationStateUpdater(MapLocationGuideActivity activity, boolean flag) { this.activity = activity; this.flag = flag; }
    @Override public Object invoke() {
        boolean z = false;
        // The notification check runs only on API 33 and later, where posting notifications is a
        // runtime permission; on older versions step 1 is never chosen.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!NotificationManagerCompat.from(App.AppHelper.getInstance()).areNotificationsEnabled()) z = true;
        }
        MutableIntState mutableIntState = activity.getPageIndex();
        if (z) {
            mutableIntState.setValue(1);
        } else if (activity.shouldRequestLocationPermission(flag)) {
            mutableIntState.setValue(2);
        } else if (Build.VERSION.SDK_INT >= 29) {
            // Any result other than PERMISSION_GRANTED counts as not granted.
            if (ContextCompat.checkSelfPermission(App.AppHelper.getInstance(), "android.permission.ACCESS_BACKGROUND_LOCATION") != PackageManager.PERMISSION_GRANTED) mutableIntState.setValue(3);
            else mutableIntState.setValue(4);
        } else {
            // Before API 29 background location is not a separate permission, so the flow goes
            // straight to step 4.
            mutableIntState.setValue(4);
        }
        return Unit.INSTANCE;
    }
}
