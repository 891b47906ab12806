/*
 * Wraps an AppLovin ad's revenue in a client-side RTB offer. createBid builds the offer around the
 * given placement and writes the ecpm into both the placement and the offer price. It also sets
 * fixed flags and margin values. getBaseOffer exposes the base part that the loader's BidCandidate
 * is built from.
 */
package ads2;

import android.content.ContextWrapper;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.RTBProto.BaseRTBOffer;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;

public final class AppLovinBidding extends BiddingSupport<RTBProto.AppLovinRTBOffer> {

    public AppLovinBidding(RTBProto.AppLovinRTBOffer offer) {
        super(offer);
    }

    public static AppLovinBidding createBid(UniAdsProto.AdsPlacement placement, int ecpm) {
        RTBProto.AppLovinRTBOffer offer = new RTBProto.AppLovinRTBOffer();
        RTBProto.BaseRTBOffer baseOffer = new RTBProto.BaseRTBOffer();
        offer.base = baseOffer;
        baseOffer.placement = placement;
        // This changes the caller's placement in place, which is why AppLovinBaseAd passes a
        // serialized copy.
        placement.base.ecpm = ecpm;

        baseOffer.price = ecpm;
        baseOffer.flags = 2;
        // Every AppLovin offer gets the same constant bounds: 1.1 for the maximum margin and 0.95
        // for the minimum.
        baseOffer.maxMargin = 1.1f;
        baseOffer.minMargin = 0.95f;

        return new AppLovinBidding(offer);
    }

    @Override
    public void onBidRelease(ContextWrapper context) {

    }

    @Override
    public void onBidResult(ContextWrapper context, BiddingResult result, int loser, UniAds.AdsProvider provider) {

    }

    @Override
    public RTBProto.BaseRTBOffer getBaseOffer() {
        return offer.base;
    }
}
