// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): AppLovinSdkUtils.
// The consent look-ups read the IAB TCF strings a consent platform stores in the default shared
// preferences (null: no answer stored).
package com.applovin.sdk;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Arrays;

public final class AppLovinSdkUtils {
    /** A size in dp. */
    public static final class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private AppLovinSdkUtils() {
    }

    /** Whether TCF vendor vendorId has consent: its bit in IABTCF_VendorConsents. */
    public static Boolean getTcfConsentStatus(int vendorId, Context context) {
        String consents = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_VendorConsents", null);
        if (TextUtils.isEmpty(consents) || vendorId < 1 || vendorId > consents.length()) return null;
        return consents.charAt(vendorId - 1) == '1';
    }

    /** Whether Google additional-consent provider providerId has consent, from IABTCF_AddtlConsent ("1~id.id..."). */
    public static Boolean getAdditionalConsentStatus(int providerId, Context context) {
        String consent = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_AddtlConsent", null);
        if (TextUtils.isEmpty(consent)) return null;
        String[] parts = consent.split("~");
        return parts.length > 1 && Arrays.asList(parts[1].split("\\.")).contains(String.valueOf(providerId));
    }
}
