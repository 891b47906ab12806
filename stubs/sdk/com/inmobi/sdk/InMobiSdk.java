// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads, not served here): InMobiSdk. No
// InMobi ad is ever loaded here, so the consent has no one to tell.
package com.inmobi.sdk;

import org.json.JSONObject;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void updateGDPRConsent(JSONObject consent) {
    }
}
