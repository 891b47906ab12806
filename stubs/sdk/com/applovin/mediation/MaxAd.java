// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxAd, a loaded
// ad and what it paid.
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    String getDspName();

    double getRevenue();

    String getRevenuePrecision();

    AppLovinSdkUtils.Size getSize();
}
