// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here):
// ATRewardVideoExListener, the rewarded video events. The callbacks are the stand-in's: the app
// names none of them (its listeners are empty).
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoExListener {
    default void onRewardedVideoAdLoaded() {
    }

    default void onRewardedVideoAdFailed(AdError error) {
    }

    default void onRewardedVideoAdPlayStart(ATAdInfo info) {
    }

    default void onRewardedVideoAdPlayClicked(ATAdInfo info) {
    }

    default void onReward(ATAdInfo info) {
    }

    default void onRewardedVideoAdClosed(ATAdInfo info) {
    }
}
