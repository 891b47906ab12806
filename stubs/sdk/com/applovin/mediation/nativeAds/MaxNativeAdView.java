// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxNativeAdView,
// the view a native ad is drawn in: here the stand-in placeholder box. Its first time on screen is
// the paid impression (fixed price).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;

import standin.StandInAd;

public final class MaxNativeAdView extends FrameLayout {
    MaxNativeAdLoader loader;
    MaxAd ad;
    private boolean paid;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        addView(StandInAd.box(context, () -> {
            if (loader != null && ad != null) loader.onClicked(ad);
        }), new LayoutParams(-1, -2));
    }

    void render(MaxNativeAdLoader loader, MaxAd ad) {
        this.loader = loader;
        this.ad = ad;
        paid = false;
        if (isAttachedToWindow()) onImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onImpression();
    }

    private void onImpression() {
        if (loader == null || ad == null || paid) return;
        paid = true;
        loader.onPaid(ad);
    }
}
