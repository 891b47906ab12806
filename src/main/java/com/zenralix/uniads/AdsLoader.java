package com.zenralix.uniads;

import java.util.HashMap;

import app.ads.AdBase;
import app.ads.AdRequestInfo;

/**
 * Listener the UniAdsManager tells about every ad's events (UniAdsManager.listeners), and the
 * gate it may ask before a page loads.
 */
public interface AdsLoader {
    /**
     * The ad was shown (impression).
     */
    void init(AdBase ad);

    /**
     * The user interacted with the ad; extra may carry an "action" such as "click" or
     * "reward_verify".
     */
    void load(AdBase ad, HashMap<Object, Object> extra);

    /**
     * The network reported revenue for the ad.
     */
    void show(AdBase ad, AdRequestInfo paidInfo);

    /**
     * Gate before a page load: calls exactly one of callback's methods.
     */
    void setCallback(LoadCallback callback);

    /**
     * Answer of a load gate.
     */
    interface LoadCallback {
        /**
         * The load may go on.
         */
        void onLoaded();

        /**
         * The load is refused for the given reason.
         */
        void onError(String reason);
    }
}
