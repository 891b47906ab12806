// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served here):
// AdjustThirdPartySharing, the user's choices on sharing data with partners. There is no Adjust
// server to send them to.
package com.adjust.sdk;

public final class AdjustThirdPartySharing {
    public AdjustThirdPartySharing(Boolean isEnabled) {
    }

    public void addGranularOption(String partnerName, String key, String value) {
    }
}
