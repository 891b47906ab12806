// Stand-in for the TradPlus SDK (com.tradplus.ads, not served here): TPAdError. The stand-in ads
// always fill, so none is ever made.
package com.tradplus.ads.base.bean;

public final class TPAdError {
    private TPAdError() {
    }
}
