// Stand-in for the TradPlus SDK (com.tradplus.ads, not served here): TPBanner, a banner. A load
// fills it; with auto show off, showAd() puts the stand-in placeholder box in it. Its first time on
// screen with the box is the impression, a tap the click.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;

import standin.StandInAd;

public final class TPBanner extends FrameLayout {
    private BannerAdListener listener;
    private boolean autoShow = true;
    private boolean loaded;
    private boolean shown;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void closeAutoShow() {
        autoShow = false;
    }

    public void loadAd(String adUnitId) {
        StandInAd.post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded(TPAdInfo.STAND_IN);
            if (autoShow) showAd();
        });
    }

    public void showAd() {
        if (!loaded || getChildCount() > 0) return;
        addView(StandInAd.box(getContext(), () -> {
            if (listener != null) listener.onAdClicked(TPAdInfo.STAND_IN);
        }), new LayoutParams(-1, -2));
        if (isAttachedToWindow()) onImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onImpression();
    }

    private void onImpression() {
        if (getChildCount() == 0 || shown) return;
        shown = true;
        if (listener != null) listener.onAdImpression(TPAdInfo.STAND_IN);
    }

    public void onDestroy() {
        listener = null;
        removeAllViews();
    }
}
