// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here):
// MaxNativeAdLoader. Every load fills with a stand-in ad drawn in the given view, or in a new
// MaxNativeAdView.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

import standin.StandInAd;
import standin.StandInMaxAd;

/**
 * Every load succeeds after a post and never calls onNativeAdLoadFailed, unlike the SDK on no
 * fill; the sdk argument is ignored.
 */
public final class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, AppLovinSdk sdk, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(MaxNativeAdView view) {
        StandInAd.post(() -> {
            MaxAd ad = new StandInMaxAd(MaxAdFormat.NATIVE, adUnitId);
            MaxNativeAdView adView = view != null ? view : new MaxNativeAdView(null, context);
            adView.render(this, ad);
            if (listener != null) listener.onNativeAdLoaded(adView, ad);
        });
    }

    void onClicked(MaxAd ad) {
        if (listener != null) listener.onNativeAdClicked(ad);
    }

    void onPaid(MaxAd ad) {
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
    }

    /**
     * Ignores the given ad and only drops both listeners, unlike the SDK, where this destroys that
     * ad.
     */
    public void destroy(MaxAd ad) {
        destroy();
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
    }
}
