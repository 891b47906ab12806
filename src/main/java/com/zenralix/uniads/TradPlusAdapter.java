package com.zenralix.uniads;

/**
 * The TradPlus adapter of UniAds: the TradPlus SDK version it is built for.
 */
public final class TradPlusAdapter {
    private TradPlusAdapter() {
    }

    public static String getVersion() {
        return "9.5.0.1";
    }
}
