// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxReward.
package com.applovin.mediation;

public interface MaxReward {
    int getAmount();

    String getLabel();
}
