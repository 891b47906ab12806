package com.brivono.finder.torres.recall;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ads.AdsRecallState;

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
        // Nothing is sent while no instance is set; a null params bundle becomes an empty one, so
        // report never gets null.
        if (AdsRecallState.INSTANCE.getInstance() != null) {
            Bundle bundle = this.params;
            if (bundle == null) {
                bundle = BundleKt.bundleOf();
            }
            AdsRecallState.INSTANCE.report(this.eventName, bundle);
        }
        return Unit.INSTANCE;
    }
}
