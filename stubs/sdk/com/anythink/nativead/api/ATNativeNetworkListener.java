// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here):
// ATNativeNetworkListener, the native ad load outcome.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError error);
}
