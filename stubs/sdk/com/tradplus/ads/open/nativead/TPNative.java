// Stand-in for the TradPlus SDK (com.tradplus.ads, not served here): TPNative. Every load fills;
// showAd() puts the stand-in placeholder box into the container (whatever the layout): impression,
// clicked on a tap.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;

import standin.StandInAd;

public final class TPNative {
    private final Context context;
    private NativeAdListener listener;
    private boolean ready;

    public TPNative(Context context, String adUnitId) {
        this.context = context;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(TPAdInfo.STAND_IN);
        });
    }

    public void showAd(ViewGroup container, int layoutId) {
        if (!ready) return;
        ready = false;
        container.removeAllViews();
        container.addView(StandInAd.box(context, () -> {
            if (listener != null) listener.onAdClicked(TPAdInfo.STAND_IN);
        }), new ViewGroup.LayoutParams(-1, -2));
        if (listener != null) listener.onAdImpression(TPAdInfo.STAND_IN);
    }

    public void onDestroy() {
        listener = null;
        ready = false;
    }
}
