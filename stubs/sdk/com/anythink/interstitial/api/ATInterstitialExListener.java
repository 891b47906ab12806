// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here):
// ATInterstitialExListener, the interstitial events. The callbacks are the stand-in's: the app
// names none of them (its listeners are empty).
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialExListener {
    default void onInterstitialAdLoaded() {
    }

    default void onInterstitialAdLoadFail(AdError error) {
    }

    default void onInterstitialAdShow(ATAdInfo info) {
    }

    default void onInterstitialAdClicked(ATAdInfo info) {
    }

    default void onInterstitialAdClose(ATAdInfo info) {
    }
}
