// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served here): Adjust. Without
// Adjust's servers there is no attribution to receive and nowhere to send sessions, push tokens or
// sharing choices: the attribution stays unknown (null) and the listener is never called.
package com.adjust.sdk;

import android.content.Context;

public final class Adjust {
    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static AdjustAttribution getAttribution() {
        return null;
    }

    public static void setPushToken(String token, Context context) {
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing thirdPartySharing) {
    }
}
