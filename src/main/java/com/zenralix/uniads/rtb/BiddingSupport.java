/*
 * Abstract base for a bid participant that holds an RTBProto.AppLovinRTBOffer and an adsCallback.
 * Subclasses must supply getBaseOffer, while onBidResult and onBidRelease do nothing unless
 * overridden.
 */
package com.zenralix.uniads.rtb;

import android.content.ContextWrapper;

import ads2.AppLovinBaseAd;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.RTBProto.BaseRTBOffer;

public abstract class BiddingSupport<T> {
    public final RTBProto.AppLovinRTBOffer offer;
    public AppLovinBaseAd adsCallback;
    public enum BiddingResult {
        WIN(0),
        LOSE_TO_HIGHER_BIDS(1),
        BIDDING_TIMEOUT(2),
        ADS_NO_FILL(3),
        INVALID_BIDDING_RESPONSE(4),
        OTHER_FAILURE(10001);

        public final int value;

        BiddingResult(int i) {
            value = i;
        }

        /**
         * Linear search by numeric value: 3 gives ADS_NO_FILL, and a code with no match, such as
         * 5, gives null rather than throwing.
         */
        public static BiddingResult valueOf(int i) {
            for (BiddingResult biddingResult : values()) {
                if (biddingResult.value == i) {
                    return biddingResult;
                }
            }
            return null;
        }
    }
    public abstract RTBProto.BaseRTBOffer getBaseOffer();
    public BiddingSupport(RTBProto.AppLovinRTBOffer appLovinOffer) {
        offer = appLovinOffer;
    }
    public void onBidResult(ContextWrapper contextWrapper, BiddingResult biddingResult, int i, UniAds.AdsProvider adsProvider) {
    }
    public void onBidRelease(ContextWrapper contextWrapper) {
    }
}
