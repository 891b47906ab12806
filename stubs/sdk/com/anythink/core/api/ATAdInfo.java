// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here): ATAdInfo: what a shown
// ad paid.
package com.anythink.core.api;

import standin.StandInAd;

public final class ATAdInfo {
    public static final ATAdInfo STAND_IN = new ATAdInfo();

    private ATAdInfo() {
    }

    /** Revenue of this impression, in US dollars. */
    public Double getPublisherRevenue() {
        return StandInAd.PRICE_USD;
    }
}
