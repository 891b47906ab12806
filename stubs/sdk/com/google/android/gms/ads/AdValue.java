// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): AdValue: what an impression paid.
package com.google.android.gms.ads;

import standin.StandInAd;

public final class AdValue {
    /** Precision types as the SDK numbers them. */
    public static final int UNKNOWN = 0, ESTIMATED = 1, PUBLISHER_PROVIDED = 2, PRECISE = 3;

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    /** The fixed price every stand-in impression pays. */
    public static AdValue standIn() {
        return new AdValue(ESTIMATED, "USD", Math.round(StandInAd.PRICE_USD * 1_000_000));
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
