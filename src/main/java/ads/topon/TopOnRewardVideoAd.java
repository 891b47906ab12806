/*
 * Loads a TopOn rewarded video in the constructor using the placement's reward-video params, which
 * are filled with defaults when absent. bind takes the reward verification action from the request
 * params before the ad is shown. show passes the activity straight to the SDK. destroy clears the
 * event listener through the base class and drops the SDK reference.
 */
package ads.topon;

import android.app.Activity;

import androidx.annotation.CallSuper;

import com.zenralix.uniads.AdController;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds.AdsType;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto.MediaCacheParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.RewardParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.TopOnRewardParams;
import com.brivono.finder.torres.App;

import java.util.HashMap;
import java.util.UUID;

public final class TopOnRewardVideoAd extends TopOnAd implements AdController {

    public ATRewardVideoAd rewardVideo;
    /**
     * Null until bind runs, and also null when the request carries no "reward_verify" entry.
     */
    public UniAdsExtensions.Action verifyResult;
    public final UniAdsProto.RewardParams rewardParams;

    public TopOnRewardVideoAd(App app, Activity activity, UUID adId, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, int loadFlags, WaterfallAdsLoader.LoaderHandler callback, long ttlMillis) {
        super(app, adId, page, placement);
        final ATRewardVideoExListener rewardListener = new ATRewardVideoExListener() {
        };
        UniAdsProto.RewardParams params = placement.getRewardVideo();
        // A fresh MediaCacheParams is added only in this default case; a configured placement
        // keeps whatever media cache params it has.
        if (params == null) {
            params = new UniAdsProto.RewardParams();
            params.mediaCacheParams = new UniAdsProto.MediaCacheParams();
        }
        this.rewardParams = params;
        if (rewardParams.topOnRewardParams == null) {
            rewardParams.topOnRewardParams = new UniAdsProto.TopOnRewardParams();
        }
        // As with the other TopOn types, client-side RTB asks the loader to refresh its bidding
        // before the load.
        if (rewardParams.topOnRewardParams.topOnClientRTB) {
            callback.requestRtbRefresh();
        }

        final String pid = placement.base.placementId;
        rewardVideo = new ATRewardVideoAd(activity, pid);
        rewardVideo.setAdListener(rewardListener);
        rewardVideo.load();
    }

    @Override
    public void show(Activity activity) {
        // Must not be called after destroy, since rewardVideo is then null.
        rewardVideo.show(activity);
    }

    @Override
    public AdsType getAdsType() {
        return AdsType.REWARD_VIDEO;
    }

    @Override
    public void bind(AdsRequestParams requestParams) {
        // requestParams.a must be a HashMap. A missing key leaves verifyResult null, and a value
        // of another type throws ClassCastException.
        this.verifyResult = (UniAdsExtensions.Action) ((HashMap) requestParams.a).get("reward_verify");
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
        // Only the SDK reference is released here; the handler's listener has already been cleared
        // by super.destroy.
        if (rewardVideo != null) {
            rewardVideo = null;
        }
    }
}
