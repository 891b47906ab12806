package com.zenralix.uniads;

import android.content.Context;

import com.zenralix.uniads.rtb.BiddingSupport;

/**
 * One loaded ad of any network and format. app.ads.AdBase is the base of every implementation.
 */
public interface UniAds {

    /**
     * The network that served the ad; for mediated ads the mediated network.
     */
    AdsProvider getProvider();

    /**
     * The network the ad was requested from.
     */
    AdsProvider getBidProvider();

    AdsType getAdsType();

    Context getContext();

    String getPlacementId();

    String getPageName();

    /**
     * eCPM the ad ranks with in the waterfall.
     */
    int getPriority();

    /**
     * SystemClock.elapsedRealtime() after which the ad may no longer be shown.
     */
    long getExpireTime();

    boolean isExpired();

    /**
     * System.currentTimeMillis() when the load started.
     */
    long getLoadTime();

    /**
     * System.currentTimeMillis() when the load ended.
     */
    long getEcpm();

    /**
     * Paid price reported by the network, in units of 1/100000.
     */
    int getPrecisePrice();

    /**
     * Whether the ad, having lost or come too late, may go back to the cache for a later page.
     */
    boolean shouldReplace(BiddingSupport.BiddingResult result, UniAds winner);

    /**
     * Called once the page loader has picked this ad.
     */
    void show();

    void recycle();

    void setListener(AdCallback listener);

    /**
     * Tags the ad with the name of the place that shows it; the tag goes into the ad events.
     */
    void setAdUnitId2(String tag);

    /**
     * Ad networks. The first five are in the order UniAdsManager creates their handlers by.
     */
    enum AdsProvider {
        RTB(1),
        ADMOB(2),
        APPLOVIN(3),
        TRADPLUS(4),
        TOPON(5),
        MINTEGRAL(6),
        VUNGLE(7),
        INMOBI(8),
        FACEBOOK(9),
        PANGLE(10),
        TAPJOY(11),
        ADCOLONY(12),
        UNITY(13),
        IRONSOURCE(14),
        UNKNOWN(0);

        /**
         * The number the ad policy names the provider by.
         */
        public final int value;

        AdsProvider(int value) {
            this.value = value;
        }

        /**
         * Returns null when no provider has the value.
         */
        public static AdsProvider valueOf(int value) {
            for (AdsProvider provider : values()) {
                if (provider.value == value) {
                    return provider;
                }
            }
            return null;
        }
    }

    /**
     * How an ad is handed to its caller: shown on its own (AdController) or as a view or fragment
     * (AdLoadResult, AdInstance).
     */
    enum AdsApiStyle {
        STANDALONE_ADS,
        EXPRESS_ADS,
        NATIVE_ADS
    }

    /**
     * What an ad is kept for: any activity of the application, or the activity it was loaded
     * for.
     */
    enum AdsScope {
        APPLICATION,
        ACTIVITY
    }

    enum AdsType {
        SPLASH(1, AdsApiStyle.STANDALONE_ADS, AdsScope.APPLICATION),
        REWARD_VIDEO(2, AdsApiStyle.STANDALONE_ADS, AdsScope.APPLICATION),
        FULLSCREEN_VIDEO(3, AdsApiStyle.STANDALONE_ADS, AdsScope.APPLICATION),
        NATIVE_EXPRESS(4, AdsApiStyle.EXPRESS_ADS, AdsScope.ACTIVITY),
        DRAW_EXPRESS(5, AdsApiStyle.EXPRESS_ADS, AdsScope.ACTIVITY),
        INTERSTITIAL_EXPRESS(6, AdsApiStyle.STANDALONE_ADS, AdsScope.APPLICATION),
        EXT_INTERSTITIAL_EXPRESS(7, AdsApiStyle.STANDALONE_ADS, AdsScope.APPLICATION),
        BANNER_EXPRESS(8, AdsApiStyle.EXPRESS_ADS, AdsScope.ACTIVITY);

        /**
         * The number the ad policy names the type by (AdsPage.type).
         */
        public final int value;
        public final AdsApiStyle apiStyle;
        public final AdsScope scope;

        AdsType(int value, AdsApiStyle apiStyle, AdsScope scope) {
            this.value = value;
            this.apiStyle = apiStyle;
            this.scope = scope;
        }

        /**
         * Returns null when no type has the value.
         */
        public static AdsType valueOf(int value) {
            for (AdsType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
