// Stand-in for the TradPlus SDK (com.tradplus.ads, not served here): RewardAdListener, the ad
// events. The callbacks are the stand-in's: the app names none of them (its listeners are empty).
package com.tradplus.ads.open.reward;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public abstract class RewardAdListener {
    public void onAdLoaded(TPAdInfo info) {
    }

    public void onAdFailed(TPAdError error) {
    }

    public void onAdImpression(TPAdInfo info) {
    }

    public void onAdClicked(TPAdInfo info) {
    }

    public void onAdReward(TPAdInfo info) {
    }

    public void onAdClosed(TPAdInfo info) {
    }
}
