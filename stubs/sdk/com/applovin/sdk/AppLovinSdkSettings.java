// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here):
// AppLovinSdkSettings. The stand-in ads have no sound and collect no location, so nothing here
// depends on these.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    AppLovinSdkSettings() {
    }

    public void setMuted(boolean muted) {
    }

    public void setLocationCollectionEnabled(boolean enabled) {
    }
}
