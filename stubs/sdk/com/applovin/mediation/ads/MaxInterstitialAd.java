// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxInterstitialAd
// (see FullscreenStandIn).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;

public final class MaxInterstitialAd extends FullscreenStandIn {
    private final Activity activity;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        super(MaxAdFormat.INTERSTITIAL, adUnitId, sdk);
        this.activity = activity;
    }

    @Override
    Activity activity() {
        return activity;
    }
}
