// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxRewardedAd
// (see FullscreenStandIn). One instance per ad unit; the video starts as it shows, and closing it
// completes the video and earns the reward (there is no video to watch to the end).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public final class MaxRewardedAd extends FullscreenStandIn {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private static Activity currentActivity;

    private MaxRewardedAd(String adUnitId, AppLovinSdk sdk) {
        super(MaxAdFormat.REWARDED, adUnitId, sdk);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Activity activity) {
        currentActivity = activity;
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) instances.put(adUnitId, ad = new MaxRewardedAd(adUnitId, sdk));
        return ad;
    }

    public static void updateActivity(Activity activity) {
        currentActivity = activity;
    }

    @Override
    Activity activity() {
        return currentActivity;
    }

    @Override
    void onDisplayed(MaxAd ad) {
        if (listener instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) listener).onRewardedVideoStarted(ad);
    }

    @Override
    void onHidden(MaxAd ad) {
        if (!(listener instanceof MaxRewardedAdListener)) return;
        MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
        rewarded.onRewardedVideoCompleted(ad);
        rewarded.onUserRewarded(ad, new MaxReward() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getLabel() {
                return "";
            }
        });
    }
}
