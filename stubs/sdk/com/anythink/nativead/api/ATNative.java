// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here): ATNative, the native
// ad loader. Every request fills with the stand-in placeholder ad.
package com.anythink.nativead.api;

import android.content.Context;

import standin.StandInAd;

public final class ATNative {
    private final Context context;
    private final ATNativeNetworkListener listener;
    private boolean loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void makeAdRequest() {
        StandInAd.post(() -> {
            loaded = true;
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    /** The loaded ad, once; null before a load has filled. */
    public NativeAd getNativeAd() {
        if (!loaded) return null;
        loaded = false;
        return new NativeAd(context);
    }
}
