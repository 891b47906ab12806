/*
 * Wraps one AppLovin MAX rewarded ad as an AdController of type REWARD_VIDEO. The constructor
 * reads the reward parameters from the placement, obtains the SDK's rewarded ad for the placement
 * id, wires a listener and the inherited revenue listener, and starts loading. bind stores an
 * optional reward verifier from the request's extra map; when the SDK grants a reward, the
 * verifier runs, a raw analytics event is sent, and the reward may be reported as a click. Load
 * results go to notifyLoaded or notifyLoadFailed, and a close or display failure reports onClose
 * and then recycles the ad.
 */
package ads2;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto.AppLovinRewardParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.MediaCacheParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.RewardParams;
import com.brivono.finder.torres.App;

import java.util.HashMap;
import java.util.UUID;

import com.zenralix.uniads.AdLogLevel;
import com.zenralix.uniads.AdController;
import app.ads.AdBase;
import app.ads.EventLogger;
import util.MoreMaps;

public final class AppLovinRewardedAd extends AppLovinBaseAd implements AdController {

    /**
     * AppLovin block of rewardParams, read for the client-side RTB switch.
     */
    public final UniAdsProto.AppLovinRewardParams appLovinParams;
    /**
     * Holds the report switches consulted by the listener for rewards, clicks and video
     * completion.
     */
    public final UniAdsProto.RewardParams rewardParams;
    public MaxRewardedAd rewardedAd;
    public MaxAd lastAd;

    /**
     * Set by bind from the request's extra map; null means no verification step runs on reward.
     */
    public UniAdsExtensions.Action verifier;

    public AppLovinRewardedAd(final App context, final Activity activity, final AppLovinSdk sdk, final UUID id, final UniAdsProto.AdsPage adsPage, final UniAdsProto.AdsPlacement placement, final int bidTimeout, final WaterfallAdsLoader.LoaderHandler handler, final long startMs) {
        super(context, id, adsPage, placement, bidTimeout, handler, startMs);
        final MaxRewardedAdListener adListener = new MaxRewardedAdListener() {
            @Override
            public final void onUserRewarded(final MaxAd maxAd, final MaxReward reward) {
                final UniAdsExtensions.Action verifier = AppLovinRewardedAd.this.verifier;
                if (verifier != null) {
                    reward.getAmount();
                    reward.getLabel();
                    // The verifier runs before the analytics event is built and before any click
                    // is reported.
                    verifier.execute();
                }
                // This raw event is sent on every reward, whether or not a verifier is set.
                final EventLogger.EventParamsBuilder event = EventLogger.newEvent("event_ad_raw");
                EventLogger.addAdInfo(AppLovinRewardedAd.this, event);
                event.put("reward_verify", "raw_event_name");
                event.put(Boolean.TRUE, "reward_verify");
                event.send();
                // With reportReward on, the reward reaches the listener as a click whose action is
                // reward_verify.
                if (AppLovinRewardedAd.this.rewardParams.reportReward) {
                    listener.onClick(MoreMaps.of("action", "reward_verify"));
                }
            }

            @Override
            public final void onAdHidden(final MaxAd maxAd) {
                AppLovinRewardedAd.this.listener.onClose();
                AppLovinRewardedAd.this.recycle();
            }

            @Override
            public final void onAdDisplayed(final MaxAd maxAd) {
                AppLovinRewardedAd.this.listener.postShow();
            }

            @Override
            public final void onRewardedVideoStarted(final MaxAd maxAd) {
            }

            @Override
            public final void onRewardedVideoCompleted(final MaxAd maxAd) {
                // Completion is reported as a click using the same action value as the real click
                // handled below.
                if (AppLovinRewardedAd.this.rewardParams.reportVideoComplete) {
                    listener.onClick(MoreMaps.of("action", "click_video_bar"));
                }
            }

            @Override
            public final void onAdLoaded(final MaxAd maxAd) {
                lastAd = maxAd;
                applyAdInfo(lastAd);
                if (appLovinParams.appLovinClientRTB) {
                    // Same bid scaling as the other formats: a revenue of 0.01 becomes a bid of
                    // 1000.
                    startBidding((int) (lastAd.getRevenue() * 100000.0d));
                }
                notifyLoaded();
            }

            @Override
            public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
                AppLovinRewardedAd.this.listener.onClose();
                AppLovinRewardedAd.this.recycle();
            }

            @Override
            public final void onAdClicked(final MaxAd maxAd) {
                if (AppLovinRewardedAd.this.rewardParams.reportClick) {
                    listener.onClick(MoreMaps.of("action", "click_video_bar"));
                }
            }

            @Override
            public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
                notifyLoadFailed(error.getCode(), error.getMessage());
            }
        };

        UniAdsProto.RewardParams rewardParams = placement.getRewardVideo();
        // A missing reward section is replaced by a default that also carries a new
        // MediaCacheParams; the check below fills a missing AppLovin block either way.
        if (rewardParams == null) {
            rewardParams = new UniAdsProto.RewardParams();
            rewardParams.mediaCacheParams = new UniAdsProto.MediaCacheParams();
        }
        if (rewardParams.appLovinRewardParams == null) {
            rewardParams.appLovinRewardParams = new UniAdsProto.AppLovinRewardParams();
        }
        this.rewardParams = rewardParams;

        appLovinParams = this.rewardParams.appLovinRewardParams;
        if (appLovinParams.appLovinClientRTB) {
            handler.requestRtbRefresh();
        }
        final String placementId = placement.base.placementId;
        // Unlike the interstitial, the current activity is set here regardless of the context
        // type.
        AdBase.setTapjoyActivity(AdLogLevel.getInstance().getCurrentActivity());
        // The rewarded ad is obtained through getInstance rather than constructed, and is bound to
        // the given activity.
        this.rewardedAd = MaxRewardedAd.getInstance(placementId, sdk, activity);
        this.rewardedAd.setListener(adListener);
        this.rewardedAd.setRevenueListener(this.revenueListener);
        this.rewardedAd.loadAd();
    }

    @Override
    public final void destroy() {
        // Downstream callbacks are detached before the rewarded ad is destroyed.
        this.listener.listener = null;
        if (this.rewardedAd != null) {
            this.rewardedAd.destroy();
            this.rewardedAd = null;
        }
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return UniAds.AdsType.REWARD_VIDEO;
    }

    @Override
    public final void bind(final AdsRequestParams adRequestParams) {
        // A missing key yields null and clears any earlier verifier; a value that is not an Action
        // makes the cast throw.
        this.verifier = (UniAdsExtensions.Action) ((HashMap) adRequestParams.a).get("reward_verify");
    }

    @Override
    public final void show(final Activity activity) {
        AdBase.setTapjoyActivity(activity);
        AdBase.resumeIronSource(activity);
        // The activity is updated before showAd so the ad is presented on the activity passed in
        // here.
        MaxRewardedAd.updateActivity(activity);
        this.rewardedAd.showAd();
    }
}
