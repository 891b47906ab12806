// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxAppOpenAd (see
// FullscreenStandIn).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;

public final class MaxAppOpenAd extends FullscreenStandIn {
    public MaxAppOpenAd(String adUnitId, AppLovinSdk sdk) {
        super(MaxAdFormat.APP_OPEN, adUnitId, sdk);
    }

    @Override
    Activity activity() {
        return null;
    }
}
