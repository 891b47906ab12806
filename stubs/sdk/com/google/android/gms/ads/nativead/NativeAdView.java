// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): NativeAdView, the view a native ad is laid out in. Its first time on screen is the ad's
// impression (paid with a fixed price); a tap on it, the click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdValue;

public final class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        setOnClickListener(v -> {
            if (nativeAd != null && nativeAd.adListener != null) nativeAd.adListener.onAdClicked();
        });
        if (isAttachedToWindow()) onImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onImpression();
    }

    private void onImpression() {
        NativeAd ad = nativeAd;
        if (ad == null || ad.impressed || ad.destroyed) return;
        ad.impressed = true;
        if (ad.adListener != null) ad.adListener.onAdImpression();
        if (ad.paidListener != null)
            ad.paidListener.onPaidEvent(AdValue.standIn());
    }
}
