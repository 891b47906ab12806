// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxAdView, a
// banner. A load fills it with the stand-in placeholder box; its first time on screen is the paid
// impression (fixed price), a tap the click.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

import standin.StandInAd;
import standin.StandInMaxAd;

public final class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;
    private boolean paid;
    private boolean destroyed;

    public MaxAdView(String adUnitId, AppLovinSdk sdk, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    /** The stand-in banner does not refresh, so auto refresh has nothing to do. */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void loadAd() {
        StandInAd.post(() -> {
            if (destroyed) return;
            MaxAd loaded = new StandInMaxAd(MaxAdFormat.BANNER, adUnitId);
            removeAllViews();
            addView(StandInAd.box(getContext(), () -> {
                if (listener != null) listener.onAdClicked(loaded);
            }), new LayoutParams(-1, -1));
            ad = loaded;
            paid = false;
            if (listener != null) listener.onAdLoaded(loaded);
            if (isAttachedToWindow()) onImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onImpression();
    }

    private void onImpression() {
        if (ad == null || paid || destroyed) return;
        paid = true;
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
        removeAllViews();
    }
}
