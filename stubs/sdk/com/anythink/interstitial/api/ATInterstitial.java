// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here): ATInterstitial. Every
// load fills; show() opens the stand-in placeholder activity: shown, clicked on a tap, closed on
// close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;

import standin.StandInAd;
import standin.StandInAdActivity;

/**
 * Ignores its context and placement ID, whereas TopOn's ATInterstitial requests ads for the given
 * placement, so every placement here gets the same placeholder.
 */
public final class ATInterstitial {
    private ATInterstitialExListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAd.post(() -> {
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        StandInAd.showActivity(activity, StandInAdActivity.class, new StandInAd.Events() {
            @Override
            public void onShown() {
                if (listener != null) listener.onInterstitialAdShow(ATAdInfo.STAND_IN);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onInterstitialAdClicked(ATAdInfo.STAND_IN);
            }

            @Override
            public void onClosed() {
                if (listener != null) listener.onInterstitialAdClose(ATAdInfo.STAND_IN);
            }
        });
    }
}
