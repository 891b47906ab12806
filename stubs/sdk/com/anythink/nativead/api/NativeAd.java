// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here): NativeAd, a loaded
// native ad. Rendering puts the stand-in placeholder box into the ad view.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import standin.StandInAd;

public final class NativeAd {
    private final Context context;
    private ATNativeEventExListener listener;

    NativeAd(Context context) {
        this.context = context;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.listener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        view.addView(StandInAd.box(context, null), new ATNativeAdView.LayoutParams(-1, -2));
    }

    public void destory() {
        listener = null;
    }
}
