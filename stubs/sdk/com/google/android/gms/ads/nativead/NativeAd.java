// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): NativeAd. The stand-in ad's headline is "Stand-in ad"; its impression (paid with a fixed
// price) and clicks come from the NativeAdView it is shown in.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import standin.StandInAd;

public final class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    AdListener adListener;
    OnPaidEventListener paidListener;
    boolean impressed;
    boolean destroyed;
    private final ResponseInfo responseInfo = ResponseInfo.standIn();

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return StandInAd.LABEL;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        paidListener = null;
    }
}
