// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here): ATNativeAdView, the
// view a native ad is rendered into.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public final class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
