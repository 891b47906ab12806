// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): InterstitialAd. Every load fills; show() opens the stand-in placeholder in AdActivity:
// shown (paid with a fixed price), clicked on a tap, dismissed on close.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import standin.StandInAd;

public final class InterstitialAd {
    private final ResponseInfo responseInfo = ResponseInfo.standIn();
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    private InterstitialAd() {
    }

    /**
     * The context, ad unit id and request are ignored here, unlike the Mobile Ads SDK, which loads
     * the ad for that unit and request; the load callback gets a new ad each time.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        StandInAd.post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void show(Activity activity) {
        StandInAd.showActivity(activity, AdActivity.class, new StandInAd.Events() {
            @Override
            public void onShown() {
                if (callback != null) callback.onAdShowedFullScreenContent();
                if (paidListener != null) paidListener.onPaidEvent(AdValue.standIn());
            }

            @Override
            public void onClicked() {
                if (callback != null) callback.onAdClicked();
            }

            @Override
            public void onClosed() {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
