// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here):
// AppLovinPrivacySettings. The stand-in ads use no personal data, so nothing here depends on these.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
    }

    public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
    }
}
