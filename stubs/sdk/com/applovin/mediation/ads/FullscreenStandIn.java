// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): the part its
// full-screen ads (interstitial, app-open, rewarded) share. Every load fills; showAd() opens the
// stand-in placeholder activity: displayed (paid with a fixed price), clicked on a tap, hidden on
// close.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

import standin.StandInAd;
import standin.StandInAdActivity;
import standin.StandInMaxAd;

abstract class FullscreenStandIn {
    private final MaxAdFormat format;
    private final String adUnitId;
    private final AppLovinSdk sdk;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    FullscreenStandIn(MaxAdFormat format, String adUnitId, AppLovinSdk sdk) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.sdk = sdk;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            ad = new StandInMaxAd(format, adUnitId);
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    /** The activity to show from; null shows from the application. */
    abstract Activity activity();

    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) return;
        ad = null;
        Context context = activity() != null ? activity() : sdk.getContext();
        StandInAd.showActivity(context, StandInAdActivity.class, new StandInAd.Events() {
            @Override
            public void onShown() {
                if (listener != null) listener.onAdDisplayed(shown);
                onDisplayed(shown);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onAdClicked(shown);
            }

            @Override
            public void onClosed() {
                onHidden(shown);
                if (listener != null) listener.onAdHidden(shown);
            }
        });
    }

    /** Runs as the ad shows, after onAdDisplayed. */
    void onDisplayed(MaxAd ad) {
    }

    /** Runs as the ad closes, before onAdHidden. */
    void onHidden(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        ad = null;
    }
}
