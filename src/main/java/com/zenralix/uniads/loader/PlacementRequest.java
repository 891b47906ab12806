package com.zenralix.uniads.loader;

import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

/**
 * A placement load a provider keeps until its SDK is initialized, with the arguments of the
 * provider's loadAd.
 */
public final class PlacementRequest {
    public final UniAds.AdsType adsType;
    public final AdsRequestParams context;
    public final UniAdsProto$AdsPlacement placement;
    public final int priority;
    public final WaterfallAdsLoader.LoaderHandler listener;

    public PlacementRequest(UniAds.AdsType adsType, AdsRequestParams context, UniAdsProto$AdsPlacement placement, int priority, WaterfallAdsLoader.LoaderHandler listener) {
        this.adsType = adsType;
        this.context = context;
        this.placement = placement;
        this.priority = priority;
        this.listener = listener;
    }
}
