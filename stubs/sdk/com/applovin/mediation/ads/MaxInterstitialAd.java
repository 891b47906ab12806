// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxInterstitialAd
// (see FullscreenStandIn). The activity to show from is held in the field the app's
// ads2.AppLovinInterstitialAd.show() overwrites by reflection ("aYw", a WeakReference) before showAd().
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;

import java.lang.ref.WeakReference;

public final class MaxInterstitialAd extends FullscreenStandIn {
    private WeakReference<Activity> aYw;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        super(MaxAdFormat.INTERSTITIAL, adUnitId, sdk);
        this.aYw = new WeakReference<>(activity);
    }

    @Override
    Activity activity() {
        return aYw.get();
    }
}
