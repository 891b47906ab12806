// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here): ATRewardVideoAd. Every
// load fills; show() opens the stand-in placeholder activity: play starts, clicked on a tap;
// closing it earns the reward (there is no video to watch to the end), then closes.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;

import standin.StandInAd;
import standin.StandInAdActivity;

public final class ATRewardVideoAd {
    private ATRewardVideoExListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAd.post(() -> {
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        StandInAd.showActivity(activity, StandInAdActivity.class, new StandInAd.Events() {
            @Override
            public void onShown() {
                if (listener != null) listener.onRewardedVideoAdPlayStart(ATAdInfo.STAND_IN);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onRewardedVideoAdPlayClicked(ATAdInfo.STAND_IN);
            }

            @Override
            public void onClosed() {
                if (listener == null) return;
                listener.onReward(ATAdInfo.STAND_IN);
                listener.onRewardedVideoAdClosed(ATAdInfo.STAND_IN);
            }
        });
    }
}
