package ads2;

import android.content.ContextWrapper;
import android.os.SystemClock;
import android.text.TextUtils;

import app.ads.AdBase;
import app.ads.AdEventHandler;
import app.ads.EventLogger;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.protobuf.nano.MessageNano;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto$AppLovinRTBOffer;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.rtb.BiddingSupport;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import com.zenralix.uniads.AdCallback;
import errors.ErrorCodes;

/**
 * Shared base for the AppLovin MAX formats. The load outcome goes to loaderCallback at most once;
 * the field is set to null after the first success or failure.
 */
public abstract class AppLovinBaseAd extends AdBase {
    public final AdEventHandler listener;
    public final int adIndex;
    public final long ttlMillis;
    public final long createdAt;
    public String networkName;
    public String networkPlacement;
    public UniAds.AdsProvider provider;
    public String dspName;
    public WaterfallAdsLoader.LoaderHandler loaderCallback;
    /**
     * Network info and bid fields are refreshed before the paid event is posted, so the event
     * carries this impression's values.
     */
    public final MaxAdRevenueListener revenueListener = new MaxAdRevenueListener() {
        @Override
        public void onAdRevenuePaid(MaxAd ad) {
            applyAdInfo(ad);
            listener.postPaid(AppLovinBaseAd.this.bidInfo);
        }
    };

    public long loadedAt;
    public long expireAt;

    public AppLovinBaseAd(ContextWrapper context, UUID requestId, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int adIndex, WaterfallAdsLoader.LoaderHandler callback, long ttl) {
        super(context, requestId, page, placement);
        this.loaderCallback = callback;
        this.ttlMillis = ttl;
        this.adIndex = adIndex;
        this.createdAt = System.currentTimeMillis();
        this.listener = new AdEventHandler(this);
    }

    /**
     * expireAt is on the SystemClock.elapsedRealtime clock, not wall time. It stays 0 until
     * notifyLoaded runs.
     */
    @Override
    public long getExpireTime() {
        return expireAt;
    }

    @Override
    public long getLoadTime() {
        return createdAt;
    }

    @Override
    public void setListener(AdCallback listener) {
        // Once the ad is recycled, new listeners are ignored.
        if (recycled) return;
        this.listener.listener = listener;
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        // Falls back to APPLOVIN until applyAdInfo has run. After that it may be UNKNOWN when no
        // network name matches.
        if (provider != null) {
            return provider;
        } else {
            return getBidProvider();
        }
    }

    @Override
    public long getEcpm() {
        return loadedAt;
    }

    @Override
    public UniAds.AdsProvider getBidProvider() {
        return UniAds.AdsProvider.APPLOVIN;
    }

    @Override
    public void writeParams(EventLogger.EventParamsBuilder builder) {
        // Null or empty values are left out. The network name is written under both an
        // AppLovin-specific key and a generic key.
        if (!TextUtils.isEmpty(networkPlacement)) {
            builder.add(networkPlacement, "applovin_network_placement");
        }
        if (!TextUtils.isEmpty(networkName)) {
            builder.add(networkName, "applovin_network_name");
            builder.add(networkName, "ads_source_name");
        }
        if (!TextUtils.isEmpty(dspName)) {
            builder.add(dspName, "applovin_dsp_name");
        }
        super.writeParams(builder);
    }

    public void applyAdInfo(MaxAd ad) {
        if (ad != null) {
            this.networkPlacement = ad.getNetworkPlacement();
            this.networkName = ad.getNetworkName();

            // Matching ignores case and uses Locale.ROOT, so lowercasing does not depend on the
            // device locale. The first constant whose name appears in the network name wins, so
            // declaration order decides overlaps. The "meta" and "liftoff" aliases are tested on
            // the first pass, so only the first constant can win over them.
            UniAds.AdsProvider provider = UniAds.AdsProvider.UNKNOWN;
            for (UniAds.AdsProvider item : UniAds.AdsProvider.values()) {
                if (networkName.toLowerCase(Locale.ROOT).contains(item.name.toLowerCase(Locale.ROOT))) {
                    provider = item;
                    break;
                } else if (networkName.toLowerCase(Locale.ROOT).contains("meta")) {
                    provider = UniAds.AdsProvider.FACEBOOK;
                    break;
                } else if (networkName.toLowerCase(Locale.ROOT).contains("liftoff")) {
                    provider = UniAds.AdsProvider.VUNGLE;
                    break;
                }
            }
            this.provider = provider;

            // Revenue is scaled by 100000 and truncated, e.g. 0.0025 becomes 250. Values above
            // about 21474.8 saturate at Integer.MAX_VALUE.
            int revenue = (int) (100000 * ad.getRevenue());
            this.bidInfo.requestId = revenue;
            int adType;
            // Precision codes are exact 3, publisher_defined 2, estimated 1, and 0 for anything
            // else.
            switch (ad.getRevenuePrecision()) {
                case "exact":
                    adType = 3;
                    break;
                case "estimated":
                    adType = 1;
                    break;
                case "publisher_defined":
                    adType = 2;
                    break;
                default:
                    adType = 0;
                    break;
            }
            this.bidInfo.adType = adType;
            this.bidInfo.title = ad.getNetworkName();
            this.bidInfo.clickUrl = ad.getAdUnitId();
            this.bidInfo.message = ad.getFormat().getDisplayName();
            this.dspName = ad.getDspName();
        }
    }

    public void startBidding(int ecpm) {
        // Bidding is set up at most once per ad.
        if (bidResult == null) {
            try {
                // createBid writes ecpm into placement.base, so it gets a copy and the shared
                // placement keeps its value.
                UniAdsProto$AdsPlacement copy = placement;
                // deep copy through serialization; the original is used when copying fails
                try {
                    copy = UniAdsProto$AdsPlacement.parseFrom(MessageNano.toByteArray(placement));
                } catch (Throwable ignored) {
                }
                AppLovinBidding bidding = AppLovinBidding.createBid(copy, ecpm);
                bidResult = bidding;
                bidding.adsCallback = this;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void notifyLoadFailed(int code, String message) {
        // Only the first outcome is reported, and a failed ad is recycled.
        WaterfallAdsLoader.LoaderHandler adsCallback = this.loaderCallback;
        if (adsCallback != null) {
            if (message == null) {
                adsCallback.sendFailure(this.adIndex, ErrorCodes.fromCode(code), new HashMap());
            } else {
                UniAdsErrorCode errorCode = ErrorCodes.fromCode(code);
                HashMap<String, Object> extra = new HashMap<>();
                extra.put("code", code);
                extra.put("message", message);
                adsCallback.sendFailure(this.adIndex, errorCode, extra);
            }
            this.loaderCallback = null;
            recycle();
        }
    }

    public void notifyLoaded() {
        WaterfallAdsLoader.LoaderHandler adsCallback = this.loaderCallback;
        if (adsCallback != null) {
            loadedAt = System.currentTimeMillis();
            // Expiry uses elapsedRealtime, so wall-clock changes do not shift it. For example, a
            // ttl of 1800000 expires 30 minutes of uptime after loading.
            expireAt = SystemClock.elapsedRealtime() + ttlMillis;
            BiddingSupport biddingSupport = bidResult;
            // With a bid, the ad enters as a bid candidate and its waterfall slot is reported as
            // skipped. Without one, it is delivered directly for adIndex.
            if (biddingSupport != null) {
                adsCallback.obtainMessage(6,
                                new WaterfallAdsLoader.BidCandidate(UniAds.AdsProvider.APPLOVIN, ((RTBProto$AppLovinRTBOffer) biddingSupport.offer).base, this))
                        .sendToTarget();
                adsCallback.obtainMessage(7, adIndex, 0, UniAdsErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT)
                        .sendToTarget();
            } else {
                adsCallback.obtainMessage(1, adIndex, 0, this).sendToTarget();
            }
            this.loaderCallback = null;
        }
    }
}
