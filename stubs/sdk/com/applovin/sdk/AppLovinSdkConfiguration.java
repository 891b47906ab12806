// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here):
// AppLovinSdkConfiguration.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
