// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): MobileAds. No ad network is reachable; initialisation finishes at once, with the AdMob
// network itself the only adapter, ready.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

import standin.StandInAd;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus(Collections.singletonMap(
                "com.google.android.gms.ads.MobileAds", new AdapterStatus(AdapterStatus.State.READY, "Stand-in")));
        if (listener != null) StandInAd.post(() -> listener.onInitializationComplete(status));
    }
}
