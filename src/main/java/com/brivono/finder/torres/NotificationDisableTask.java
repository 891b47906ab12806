/*
 * Runnable that calls ResidentNotificationKt.startLocationService with false each time it runs.
 */
package com.brivono.finder.torres;

import com.brivono.finder.torres.notification.ResidentNotificationKt;

public final class NotificationDisableTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        ResidentNotificationKt.startLocationService(false);
    }
}
