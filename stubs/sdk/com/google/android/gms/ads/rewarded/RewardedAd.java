// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): RewardedAd. Every load fills; show() opens the stand-in placeholder in AdActivity: shown
// (paid with a fixed price), clicked on a tap; closing it earns the reward (there is no video to
// watch to the end), then dismisses.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

import standin.StandInAd;

public final class RewardedAd {
    private final ResponseInfo responseInfo = ResponseInfo.standIn();
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        StandInAd.post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        StandInAd.showActivity(activity, AdActivity.class, new StandInAd.Events() {
            @Override
            public void onShown() {
                if (callback != null) callback.onAdShowedFullScreenContent();
                if (paidListener != null) paidListener.onPaidEvent(AdValue.standIn());
            }

            @Override
            public void onClicked() {
                if (callback != null) callback.onAdClicked();
            }

            @Override
            public void onClosed() {
                if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem() {
                });
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
