package com.zenralix.uniads;

/**
 * The TopOn adapter of UniAds: the TopOn SDK version it is built for.
 */
public final class TopOnAdapter {
    private TopOnAdapter() {
    }

    public static String getVersion() {
        return "5.9.98";
    }
}
