/*
 * Wraps one AppLovin MAX full-screen ad, either an app-open ad or an interstitial, behind the
 * AdController interface used by the waterfall loader. The constructor picks the AppLovin
 * parameters from the placement, creates the matching MAX object, attaches one shared listener
 * plus the inherited revenue listener, and starts loading at once. SDK callbacks feed the base
 * class: load results go to notifyLoaded or notifyLoadFailed, display and close events go to the
 * inherited listener, and a close or display failure recycles the ad. show presents whichever
 * object exists, and destroy releases both.
 */
package ads2;

import android.app.Activity;
import android.content.ContextWrapper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto.AppLovinInterstitialParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.ExtInterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.InterstitialExpressParams;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.UUID;

import com.zenralix.uniads.AdLogLevel;
import com.zenralix.uniads.AdController;
import app.ads.AdBase;
import app.ads.EventLogger;

public final class AppLovinInterstitialAd extends AppLovinBaseAd implements AdController {

    /**
     * Decides which placement section the parameters are read from, and is returned unchanged by
     * getAdsType.
     */
    public final UniAds.AdsType adsType;
    public final UniAdsProto.AppLovinInterstitialParams params;
    /**
     * Only one of these two is created per instance, chosen by params.appOpenAds; the other stays
     * null.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxAppOpenAd appOpenAd;

    /**
     * Set on each successful load so its revenue and info can be read after the callback.
     */
    public MaxAd lastAd;

    /**
     * The listener below reads params, which is assigned later in this constructor; that works
     * because params is set before either loadAd call can trigger a callback.
     */
    public AppLovinInterstitialAd(final ContextWrapper context, final Activity activity, final AppLovinSdk sdk, final UniAds.AdsType adsType, final UUID id, final UniAdsProto.AdsPage adsPage, final UniAdsProto.AdsPlacement placement, final int bidTimeout, final WaterfallAdsLoader.LoaderHandler handler, final long startMs) {
        super(context, id, adsPage, placement, bidTimeout, handler, startMs);
        final MaxAdListener adListener = new MaxAdListener() {
            @Override
            public final void onAdLoaded(final MaxAd maxAd) {
                lastAd = maxAd;
                applyAdInfo(lastAd);
                if (params.appLovinClientRTB) {
                    // Revenue is scaled by 100000 and truncated to an int bid, so a revenue of
                    // 0.0125 becomes 1250.
                    startBidding((int) (lastAd.getRevenue() * 100000.0d));
                }
                // Runs after bidding has been started, so the loaded state is reported last.
                notifyLoaded();
            }

            @Override
            public final void onAdDisplayed(final MaxAd maxAd) {
                listener.postShow();
            }

            @Override
            public final void onAdHidden(final MaxAd maxAd) {
                listener.onClose();
                // Recycling follows onClose, so the close is reported before the ad is recycled.
                recycle();
            }

            @Override
            public final void onAdClicked(final MaxAd maxAd) {
                // Clicks carry no extra data here, so null is passed.
                listener.onClick(null);
            }

            @Override
            public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
                error.getMessage();
                notifyLoadFailed(error.getCode(), error.getMessage());
            }

            @Override
            public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
                // A display failure is reported the same way as a normal close, with no separate
                // error callback.
                listener.onClose();
                recycle();
            }
        };

        // Any type other than INTERSTITIAL_EXPRESS reads the extended section. A missing section
        // or missing AppLovin block is replaced by a default, so params is never null; a default
        // block created inside an existing section is also stored on that section.
        if (!(adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS)) {
            UniAdsProto.ExtInterstitialExpressParams expressParams = placement.getExtInterstitialExpress();
            if (expressParams == null) {
                expressParams = new UniAdsProto.ExtInterstitialExpressParams();
            }
            if (expressParams.appLovinInterstitialParams == null) {
                expressParams.appLovinInterstitialParams = new UniAdsProto.AppLovinInterstitialParams();
            }
            this.params = expressParams.appLovinInterstitialParams;
        } else {
            UniAdsProto.InterstitialExpressParams expressParams = placement.getInterstitialExpress();
            if (expressParams == null) {
                expressParams = new UniAdsProto.InterstitialExpressParams();
            }
            if (expressParams.appLovinInterstitialParams == null) {
                expressParams.appLovinInterstitialParams = new UniAdsProto.AppLovinInterstitialParams();
            }
            this.params = expressParams.appLovinInterstitialParams;
        }
        this.adsType = adsType;
        if (params.appLovinClientRTB) {
            // The RTB refresh is requested before loading starts.
            handler.requestRtbRefresh();
        }
        String placementId = placement.base.placementId;
        // Only when the context is not an Activity is the activity taken from AdLogLevel's current
        // activity instead.
        if (!(context instanceof Activity)) {
            AdBase.setTapjoyActivity(AdLogLevel.getInstance().getCurrentActivity());
        }
        if (this.params.appOpenAds) {
            // The app-open ad is built without an activity, unlike the interstitial below.
            appOpenAd = new MaxAppOpenAd(placementId, sdk);
            appOpenAd.setListener(adListener);
            appOpenAd.setRevenueListener(revenueListener);
            appOpenAd.loadAd();
        } else {
            interstitialAd = new MaxInterstitialAd(placementId, sdk, activity);
            interstitialAd.setListener(adListener);
            interstitialAd.setRevenueListener(revenueListener);
            interstitialAd.loadAd();
        }
    }

    @Override
    public final void bind(final AdsRequestParams adRequestParams) {
    }

    @Override
    public final void show(final Activity activity) {
        // When neither object exists, for example after destroy, show does nothing.
        if (this.params.appOpenAds && this.appOpenAd != null) {
            this.appOpenAd.showAd();
        } else if (this.interstitialAd != null) {
            AdBase.setTapjoyActivity(activity);
            AdBase.resumeIronSource(activity);
            // Point the ad's internal activity reference at the showing activity via reflection
            EventLogger.FieldRef ref = new EventLogger.FieldRef(null, null, this.interstitialAd);
            // The starting target is the interstitial object itself.
            final Object target = ref.value;
            if (target != null) {
                Class<?> type = target.getClass();
                Field field = null;
                // Searches the class and then each superclass in turn until one declares the field
                // or the hierarchy runs out.
                while (field == null && type != null) {
                    try {
                        field = type.getDeclaredField("aYw");
                    } catch (Throwable e) {
                        type = type.getSuperclass();
                    }
                }
                // If no class declared the field, field is still null here; the resulting
                // exception is caught and leaves an empty FieldRef.
                try {
                    field.setAccessible(true);
                    // static field
                    if ((field.getModifiers() & 8) != 0) {
                        ref = new EventLogger.FieldRef(field, null, field.get(null));
                    } else {
                        // For an instance field the owner is the interstitial whose class chain
                        // was searched.
                        final Object owner = ref.value;
                        ref = new EventLogger.FieldRef(field, owner, field.get(owner));
                    }
                } catch (Throwable e) {
                    ref = new EventLogger.FieldRef(null, null, null);
                }
            }
            // The field receives a WeakReference, so storing it does not keep the activity from
            // being garbage-collected.
            final WeakReference<Activity> reference = new WeakReference<>(activity);
            final Field refField = ref.field;
            // refField is null when the target was null or the lookup failed; a failed write is
            // ignored and the ad is still shown.
            if (refField != null) {
                try {
                    refField.set(ref.owner, reference);
                    ref.value = reference;
                } catch (Throwable e) {
                }
            }
            this.interstitialAd.showAd();
        }
    }

    @Override
    public final void destroy() {
        // Downstream callbacks are detached before the SDK objects are destroyed.
        this.listener.listener = null;
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
        if (this.appOpenAd != null) {
            this.appOpenAd.destroy();
            this.appOpenAd = null;
        }
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        return this.adsType;
    }
}
