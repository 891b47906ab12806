// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here): ATSplashExListener,
// the splash ad events. The callbacks are the stand-in's: the app names none of them (its listeners
// are empty).
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashExListener {
    default void onAdLoaded(boolean isTimeout) {
    }

    default void onNoAdError(AdError error) {
    }

    default void onAdShow(ATAdInfo info) {
    }

    default void onAdClick(ATAdInfo info) {
    }

    default void onAdDismiss(ATAdInfo info) {
    }
}
