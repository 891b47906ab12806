/*
 * Handles the notification step's allow action. It first advances the page index past that step
 * using the same 2, 3 or 4 rules as the location check. It then passes the click event key to
 * EventTracker.clearKey and launches the POST_NOTIFICATIONS request. The page changes before the
 * request's result arrives.
 */
package com.brivono.finder.torres.process;

import android.os.Build;

import androidx.compose.runtime.MutableIntState;
import androidx.core.content.ContextCompat;

import app.analytics.EventTracker;

import com.brivono.finder.torres.App;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NotificationPermissionRequester implements Function0 {
    public final boolean flag;
    public final MapLocationGuideActivity activity;
    public NotificationPermissionRequester(MapLocationGuideActivity activity, boolean flag) { this.activity = activity; this.flag = flag; }
    @Override public Object invoke() {
        MutableIntState mutableIntState = activity.getPageIndex();
        if (activity.shouldRequestLocationPermission(flag)) {
            mutableIntState.setValue(2);
        } else if (Build.VERSION.SDK_INT >= 29) {
            // A result of 0 is PERMISSION_GRANTED, so page 4 is reached only when background
            // location is already granted.
            if (ContextCompat.checkSelfPermission(App.AppHelper.getInstance(), "android.permission.ACCESS_BACKGROUND_LOCATION") != 0) mutableIntState.setValue(3);
            else mutableIntState.setValue(4);
        } else {
            mutableIntState.setValue(4);
        }
        EventTracker.clearKey(null, "event_guide_notifications_allow_click");
        activity.getNotificationPermissionLauncher().launch("android.permission.POST_NOTIFICATIONS");
        return Unit.INSTANCE;
    }
}
