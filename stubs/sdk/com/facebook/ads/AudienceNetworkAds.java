// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served here):
// AudienceNetworkAds, only its initialisation listener types.
package com.facebook.ads;

public final class AudienceNetworkAds {
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
    }

    private AudienceNetworkAds() {
    }
}
