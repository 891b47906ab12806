// Stand-in for the Vungle (Liftoff) SDK (com.vungle:vungle-ads, not served here):
// VunglePrivacySettings. No Vungle ad is ever loaded here, so the consent has no one to tell.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
    }
}
