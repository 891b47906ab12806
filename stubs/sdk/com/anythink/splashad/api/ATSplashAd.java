// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here): ATSplashAd. Every load
// fills; show() lays the stand-in placeholder over the given container: shown, clicked on a tap,
// dismissed on close.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

import standin.StandInAd;

public final class ATSplashAd {
    private ATSplashExListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.listener = listener;
    }

    /** Reports that the app reached a place where a splash ad may show; the stand-in keeps no statistics. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        StandInAd.showOver(container, new StandInAd.Events() {
            @Override
            public void onShown() {
                if (listener != null) listener.onAdShow(ATAdInfo.STAND_IN);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onAdClick(ATAdInfo.STAND_IN);
            }

            @Override
            public void onClosed() {
                if (listener != null) listener.onAdDismiss(ATAdInfo.STAND_IN);
            }
        });
    }
}
