// Stand-in for the TradPlus SDK (com.tradplus.ads, not served here): TPAdInfo: the ad shown and
// what it paid.
package com.tradplus.ads.base.bean;

import standin.StandInAd;

public final class TPAdInfo {
    public static final TPAdInfo STAND_IN = new TPAdInfo();

    public final String adSourceName = StandInAd.LABEL;
    /** Price per thousand impressions, in US dollars. */
    public final String ecpm = String.valueOf(StandInAd.PRICE_USD * 1000);

    private TPAdInfo() {
    }
}
