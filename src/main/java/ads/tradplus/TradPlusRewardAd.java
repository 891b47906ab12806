/*
 * Wraps a TradPlus TPReward as a reward-video AdController. The constructor fills in defaults for
 * the reward, media-cache and TradPlus reward params and requests an RTB refresh when client RTB
 * is on. It hands the current activity to setTapjoyActivity and starts loading. show passes the
 * showing activity to the static AdBase hooks before showAd. bind picks up a reward verifier from
 * the request's extras map.
 */
package ads.tradplus;

import android.app.Activity;

import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto.MediaCacheParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.RewardParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.TradPlusRewardParams;
import com.brivono.finder.torres.App;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import java.util.HashMap;
import java.util.UUID;

import com.zenralix.uniads.AdController;
import com.zenralix.uniads.AdLogLevel;
import app.ads.AdBase;

public final class TradPlusRewardAd extends TradPlusAd implements AdController {

    public TPReward rewardAd;

    public UniAdsExtensions.Action rewardVerifier;
    public UniAdsProto.RewardParams rewardParams;

    public TradPlusRewardAd(
            App app,
            UUID uuid,
            UniAdsProto.AdsPage page,
            UniAdsProto.AdsPlacement placement,
            int realTimePoll,
            WaterfallAdsLoader.LoaderHandler loaderHandler,
            long ttl) {
        super(app, uuid, page, placement);

        RewardAdListener rewardAdListener = new RewardAdListener() {};

        this.rewardParams = placement.getRewardVideo();
        if (this.rewardParams == null) {
            this.rewardParams = new UniAdsProto.RewardParams();
        }
        // Defaults are filled into rewardParams, which is kept as a field, so later reads of
        // mediaCacheParams or tradPlusRewardParams need no null checks.
        if(this.rewardParams.mediaCacheParams==null){
            this.rewardParams.mediaCacheParams = new UniAdsProto.MediaCacheParams();
        }
        if (this.rewardParams.tradPlusRewardParams == null) {
            this.rewardParams.tradPlusRewardParams = new UniAdsProto.TradPlusRewardParams();
        }
        String placementId = placement.base.placementId;
        if (this.rewardParams.tradPlusRewardParams.tradPlusClientRTB) {
            loaderHandler.requestRtbRefresh();
        }
        // Called before the SDK object is created, using whatever activity AdLogLevel reports as
        // current at load time.
        AdBase.setTapjoyActivity(AdLogLevel.getInstance().getCurrentActivity());
        rewardAd = new TPReward(app, placementId);
        rewardAd.setAdListener(rewardAdListener);
        rewardAd.loadAd();
    }

    @Override
    public void show(Activity activity) {
        if (rewardAd != null) {
            // The activity is set again at show time, because the one captured during the load may
            // no longer be current.
            AdBase.setTapjoyActivity(activity);
            AdBase.resumeIronSource(activity);
            rewardAd.showAd(activity,"");
        }
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.REWARD_VIDEO;
    }

    @Override
    public void bind(AdsRequestParams params) {
        // params.a is cast to HashMap unconditionally. A missing reward_verify key leaves
        // rewardVerifier null, a null map throws NullPointerException, and a non-HashMap value
        // throws ClassCastException.
        this.rewardVerifier = (UniAdsExtensions.Action) ((HashMap) params.a).get("reward_verify");
    }

    @Override
    public void destroy() {
        super.destroy();
        // The reward object is destroyed and cleared, so a later show does nothing and a repeated
        // destroy is a no-op.
        if (rewardAd != null) {
            rewardAd.onDestroy();
            rewardAd = null;
        }
    }

}
