// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): AppLovinSdk. No
// ad network is reachable; initialisation finishes at once.
package com.applovin.sdk;

import android.content.Context;

import standin.StandInAd;

public final class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private final Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk(context.getApplicationContext());
        return instance;
    }

    /** The application context the ads of this SDK show from when given no activity. */
    public Context getContext() {
        return context;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        if (listener != null) StandInAd.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
