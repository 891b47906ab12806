// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here): ATBannerExListener,
// the banner events. The callbacks are the stand-in's: the app names none of them (its listeners
// are empty).
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerExListener {
    default void onBannerLoaded() {
    }

    default void onBannerFailed(AdError error) {
    }

    default void onBannerShow(ATAdInfo info) {
    }

    default void onBannerClicked(ATAdInfo info) {
    }
}
