// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): AppLovinSdkSettings. The stand-in ads have no sound
// and collect no location, so these only record the choice.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private boolean muted;
    private boolean locationCollectionEnabled = true;

    AppLovinSdkSettings() {
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setLocationCollectionEnabled(boolean enabled) {
        locationCollectionEnabled = enabled;
    }
}
