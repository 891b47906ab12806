/*
 * Opens the system notification settings for this app and then starts the activity's notification
 * guide. If that attempt throws, it falls back to the app-details settings screen. If that also
 * fails, nothing is shown and the method still returns Unit.
 */
package com.brivono.finder.torres.main;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

public final class NotificationSettingsOpener implements kotlin.jvm.functions.Function0<Unit> {
    public final MainTrackListActivity activity;

    public NotificationSettingsOpener(MainTrackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        ApplicationInfo applicationInfo = this.activity.getApplicationInfo();
        try {
            Intent intent2 = new Intent();
            intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // The package goes in both extra keys, together with the uid below, so the settings
            // screen receives the package under either key.
            intent2.putExtra("app_package", applicationInfo.packageName);
            intent2.putExtra("android.provider.extra.APP_PACKAGE", applicationInfo.packageName);
            intent2.putExtra("app_uid", applicationInfo.uid);
            this.activity.startActivityForResult(intent2, 0);
            // The guide starts only if startActivityForResult did not throw first.
            this.activity.launchNotificationGuide();
        } catch (Throwable e) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: URI names the app whose details screen opens.
                intent.setData(Uri.fromParts("package", applicationInfo.packageName, null));
                this.activity.startActivityForResult(intent, 0);
                this.activity.launchNotificationGuide();
            } catch (Exception exception3) {
                // no settings screen could be opened
            }
        }
        return Unit.INSTANCE;
    }
}
