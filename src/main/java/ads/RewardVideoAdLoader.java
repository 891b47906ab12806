/*
 * Loads a rewarded ad for a placement in the constructor and shows it with a reward listener. The
 * placement's reward params are defaulted when absent, and they decide whether clicks and earned
 * rewards are reported to callbackProxy.onClick with an action map. When a reward is earned, the
 * verifier taken from bind runs first, then a raw ad event is logged through EventLogger. The
 * full-screen callback turns dismissal or failure to show into onClose followed by recycle.
 * destroy clears the listener and drops the ad reference.
 */
package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto.MediaCacheParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.RewardParams;
import com.brivono.finder.torres.App;

import java.util.HashMap;
import java.util.UUID;

import app.ads.AdBase;
import app.ads.EventLogger;
import com.zenralix.uniads.AdController;
import com.zenralix.uniads.AdLogLevel;
import util.MoreMaps;

public final class RewardVideoAdLoader extends AdmobAd implements AdController {

    /**
     * This is never null: the constructor substitutes defaults when the placement has no reward
     * params. The full-screen and reward callbacks read its report flags.
     */
    public final UniAdsProto.RewardParams rewardParams;

    public RewardVideoAdLoader(App app, UUID adId, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, int i, WaterfallAdsLoader.LoaderHandler loaderHandler, long timeoutMs) {
        super(app, adId, page, placement, i, loaderHandler, timeoutMs);

        RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                onLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                RewardVideoAdLoader.this.rewardedAd = rewardedAd;
                updateResponseInfo(RewardVideoAdLoader.this.rewardedAd.getResponseInfo());
                RewardVideoAdLoader.this.rewardedAd.setOnPaidEventListener(paidEventListener);
                onLoadSucceeded();
            }
        };

        UniAdsProto.RewardParams params = placement.getRewardVideo();
        if (params == null) {
            params = new UniAdsProto.RewardParams();
        }
        rewardParams = params;

        if (rewardParams.mediaCacheParams == null) {
            rewardParams.mediaCacheParams = new UniAdsProto.MediaCacheParams();
        }

        final String id = placement.base.placementId;

        // The activity currently tracked by AdLogLevel is handed to AdBase before the load,
        // because the App context carries no activity.
        AdBase.setTapjoyActivity(AdLogLevel.getInstance().getCurrentActivity());

        AdRequest adRequest = new AdRequest.Builder().build();
        if (adRequest != null) {
            testDevice = adRequest.isTestDevice(context);
        }
        RewardedAd.load(app, id, adRequest, rewardedAdLoadCallback);
    }

    @Override
    public void bind(com.zenralix.uniads.AdsRequestParams params) {
        // An absent key gives a null verifier, which the reward listener skips. A value of any
        // other type makes the cast throw ClassCastException.
        rewardVerifier = (UniAdsExtensions.Action) ((HashMap) params.a).get("reward_verify");
    }

    public RewardedAd rewardedAd;

    public final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdClicked() {
            super.onAdClicked();

            // Clicks are forwarded only when reportClick is set, tagged with the action
            // click_video_bar.
            if (rewardParams.reportClick) {
                callbackProxy.onClick(MoreMaps.of("action", "click_video_bar"));
            }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();

            // Closing and failing to show are handled the same way: the caller sees onClose, then
            // the loader recycles.
            callbackProxy.onClose();
            recycle();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);

            callbackProxy.onClose();
            recycle();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            callbackProxy.postShow();
        }
    };

    @Override
    public void show(Activity activity) {
        // Before a load succeeds, or after destroy, rewardedAd is null and show does nothing.
        if (rewardedAd != null) {
            AdBase.resumeIronSource(activity);
            AdBase.setTapjoyActivity(activity);
            rewardedAd.setFullScreenContentCallback(fullScreenCallback);
            rewardedAd.show(activity, rewardListener);
        }
    }

    public UniAdsExtensions.Action rewardVerifier;

    /**
     * The order on reward is: run the verifier, log the raw event, then report through onClick
     * only if reportReward is set.
     */
    public final OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            if (rewardVerifier != null) {
                rewardVerifier.execute();
            }

            EventLogger.EventParamsBuilder builder = EventLogger.newEvent("event_ad_raw");
            EventLogger.addAdInfo(RewardVideoAdLoader.this, builder);
            builder.put("reward_verify", "raw_event_name");
            builder.put(Boolean.TRUE, "reward_verify");
            builder.send();

            if (rewardParams.reportReward) {
                callbackProxy.onClick(MoreMaps.of("action", "reward_verify"));
            }
        }
    };

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.REWARD_VIDEO;
    }

    @Override
    public void destroy() {
        // Only the listener and the ad reference are cleared here; the ad's full-screen callback
        // stays attached.
        callbackProxy.listener = null;
        if (rewardedAd != null) {
            rewardedAd = null;
        }
    }
}
