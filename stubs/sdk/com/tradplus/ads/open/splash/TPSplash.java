// Stand-in for the TradPlus SDK (com.tradplus.ads, not served here): TPSplash. Every load fills;
// showAd() lays the stand-in placeholder over the given container: impression, clicked on a tap,
// closed on close.
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;

import standin.StandInAd;

public final class TPSplash {
    private SplashAdListener listener;
    private boolean ready;

    public TPSplash(Context context, String adUnitId) {
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(ViewGroup adContainer) {
        StandInAd.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(TPAdInfo.STAND_IN);
        });
    }

    public void showAd(ViewGroup container) {
        if (!ready) return;
        ready = false;
        StandInAd.showOver(container, new StandInAd.Events() {
            @Override
            public void onShown() {
                if (listener != null) listener.onAdImpression(TPAdInfo.STAND_IN);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onAdClicked(TPAdInfo.STAND_IN);
            }

            @Override
            public void onClosed() {
                if (listener != null) listener.onAdClosed(TPAdInfo.STAND_IN);
            }
        });
    }

    public void onDestroy() {
        listener = null;
        ready = false;
    }
}
