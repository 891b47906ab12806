// Stand-in for the TradPlus SDK (com.tradplus.ads, not served here): TPReward. Every load fills;
// showAd() opens the stand-in placeholder activity: impression, clicked on a tap; closing it earns
// the reward (there is no video to watch to the end), then closes.
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;

import standin.StandInAd;
import standin.StandInAdActivity;

public final class TPReward {
    private RewardAdListener listener;
    private boolean ready;

    public TPReward(Context context, String adUnitId) {
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(TPAdInfo.STAND_IN);
        });
    }

    public void showAd(Activity activity, String sceneId) {
        if (!ready) return;
        ready = false;
        StandInAd.showActivity(activity, StandInAdActivity.class, new StandInAd.Events() {
            @Override
            public void onShown() {
                if (listener != null) listener.onAdImpression(TPAdInfo.STAND_IN);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onAdClicked(TPAdInfo.STAND_IN);
            }

            @Override
            public void onClosed() {
                if (listener == null) return;
                listener.onAdReward(TPAdInfo.STAND_IN);
                listener.onAdClosed(TPAdInfo.STAND_IN);
            }
        });
    }

    public void onDestroy() {
        listener = null;
        ready = false;
    }
}
