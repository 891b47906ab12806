/*
 * Turns on the activity model's map-loading flag once the main thread's message queue goes idle.
 */
package com.brivono.finder.torres.alert;

import android.os.MessageQueue;

public final class AlertIdleHandler implements MessageQueue.IdleHandler {
    public final AlertAreaActivity activity;

    public AlertIdleHandler(AlertAreaActivity alertAreaActivity) {
        this.activity = alertAreaActivity;
    }

    @Override
    public final boolean queueIdle() {
        this.activity.getModel().isLoadingMap().setValue(Boolean.TRUE);
        // Returning false removes the handler, so it fires only once.
        return false;
    }
}
