// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served here): Adjust. Without
// Adjust's servers the attribution comes from the system property finder.adjust.attribution
// ("network=...,campaign=...,adgroup=...,creative=..."; organic when it is not set): once started
// (the first resume after onCreate) the SDK holds it and hands it to the config's listener on the
// main thread. There is nowhere to send sessions, push tokens or sharing choices.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Adjust {
    public static final String ATTRIBUTION_PROPERTY = "finder.adjust.attribution";

    private static AdjustConfig config;
    private static AdjustAttribution attribution;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        attribution = null;
    }

    public static void onResume() {
        if (config == null || attribution != null) return;
        AdjustAttribution started = new AdjustAttribution(System.getProperty(ATTRIBUTION_PROPERTY));
        attribution = started;
        OnAttributionChangedListener listener = config.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionChanged(started));
        }
    }

    public static void onPause() {
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static void setPushToken(String token, Context context) {
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing thirdPartySharing) {
    }
}
