package com.brivono.finder.torres.recall;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import tracking.AdsRecallState;

/**
 * Click action that reports one named event.
 */
public final class TrackEventAction implements Function0 {

    public final RecallTestActivity activity;
    public final String eventName;
    public final Bundle params;

    public TrackEventAction(RecallTestActivity activity, String eventName, Bundle params) {
        this.activity = activity;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final Object invoke() {
        int i = RecallTestActivity.$stable;
        // Nothing is sent while no delegate is set; a null params bundle becomes an empty one, so
        // trackEvent never gets null.
        if (AdsRecallState.delegate != null) {
            Bundle bundle = this.params;
            if (bundle == null) {
                bundle = BundleKt.bundleOf();
            }
            AdsRecallState.trackEvent(this.eventName, bundle);
        }
        return Unit.INSTANCE;
    }
}
