// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): AdView, a banner. A load fills it with the stand-in placeholder box; its first time on
// screen is the impression (paid with a fixed price), a tap on it the click.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInAd;

/**
 * Loads fill even with no ad unit id or size set, where the SDK's loadAd throws
 * IllegalStateException; a missing size gives wrap-content height. resume and pause do nothing.
 */
public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;
    private boolean impressed;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        StandInAd.post(() -> {
            if (destroyed) return;
            removeAllViews();
            int height = adSize == null ? -2 : (int) (adSize.getHeight() * getResources().getDisplayMetrics().density);
            addView(StandInAd.box(getContext(), () -> {
                if (adListener != null) adListener.onAdClicked();
            }), new LayoutParams(-1, height));
            responseInfo = ResponseInfo.standIn();
            impressed = false;
            if (adListener != null) adListener.onAdLoaded();
            if (isAttachedToWindow()) onImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (responseInfo != null) onImpression();
    }

    private void onImpression() {
        if (impressed || destroyed) return;
        impressed = true;
        if (adListener != null) adListener.onAdImpression();
        if (paidListener != null) paidListener.onPaidEvent(AdValue.standIn());
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
