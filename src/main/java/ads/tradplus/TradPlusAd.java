package ads.tradplus;

import android.content.ContextWrapper;
import android.text.TextUtils;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

import com.zenralix.uniads.AdCallback;
import app.ads.AdBase;
import app.ads.AdEventHandler;
import app.ads.EventLogger.EventParamsBuilder;

/**
 * Shared base for the TradPlus formats: tracks load time and routes events through one tracker.
 */
public abstract class TradPlusAd extends AdBase {

    /**
     * Captured at construction and reported as the load time.
     */
    public final long creationTime = System.currentTimeMillis();
    public final AdEventHandler tracker = new AdEventHandler(this);

    public TradPlusAd(
            ContextWrapper context,
            UUID uuid, UniAdsProto$AdsPage page,
            UniAdsProto$AdsPlacement placement) {
        super(context, uuid, page, placement);
    }

    @Override
    public void destroy() {
        // Detaches the caller's callback so no further events reach it after destroy.
        tracker.listener = null;
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.TRADPLUS;
    }

    @Override
    public final void writeParams(EventParamsBuilder builder) {
        String networkSdk = null;
        String networkName = null;
        String networkPlacementId = null;
        String placementId = null;
        boolean isBiddingNetwork = false;
        if (!TextUtils.isEmpty(networkSdk)) {
            builder.put(networkSdk, "tradplus_source_name");
            builder.put(networkSdk, "ads_source_name");
        }

        if (!TextUtils.isEmpty(networkName)) {
            builder.put(networkName, "tradplus_source_id");
        }
        if (!TextUtils.isEmpty(networkPlacementId)) {
            builder.put(networkPlacementId, "tradplus_network_id");
        }
        if (!TextUtils.isEmpty(placementId)) {
            builder.put(placementId, "tradplus_bucket_id");
        }
        builder.put(isBiddingNetwork, "tradplus_is_bidding_network");
        // Provider-specific keys are written before the shared ones from the base class.
        super.writeParams(builder);
    }

    @Override
    public final void setListener(AdCallback listener2) {
        // A recycled ad ignores new listeners, so a reused instance cannot be rebound.
        if (!recycled) {
            tracker.listener = listener2;
        }
    }

    @Override
    public final long getLoadTime() {
        return creationTime;
    }

    @Override
    public final long getExpireTime() {
        return 0;
    }

    @Override
    public final long getEcpm() {
        long ecpm = 0;
        return ecpm;
    }

    @Override
    public final UniAds.AdsProvider getBidProvider() {
        UniAds.AdsProvider provider = UniAds.AdsProvider.TRADPLUS;
        return provider;
    }

}
