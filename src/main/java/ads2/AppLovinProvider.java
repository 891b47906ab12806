package ads2;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.ads.AdProviderBase;
import app.ads.UniAdsManager;
import app.consent.ConsentManager;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.PlacementRequest;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A true value in the ready flag means SDK initialization is in progress; loads arriving then are
 * queued in pendingRequests.
 */
public final class AppLovinProvider extends AdProviderBase {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final UniAdsProto$AdsProviderParams providerParams;
    public final Handler mainHandler;
    public final ArrayList<PlacementRequest> pendingRequests = new ArrayList<>();
    public AppLovinSdk sdk;
    public volatile boolean ready = false;

    public AppLovinProvider(final UniAdsManager context) {
        super(context);

        // Waits for consent off the main thread. If consent is still missing after readyLatch
        // opens, it retries every 3 seconds. The loop ends only once ads are allowed, and the
        // follow-up work then runs on the main thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                boolean canShowAds = false;
                while (true) {
                    if (ConsentManager.getInstance(app).canShowAds()) {
                        canShowAds = true;
                    } else {
                        // An interrupt only ends the wait early; consent is re-read either way.
                        try {
                            ConsentManager.getInstance(app).latch.await();
                        } catch (InterruptedException ignored) {
                        }
                        canShowAds = ConsentManager.getInstance(app).canShowAds();
                    }

                    if (canShowAds) {
                        mainHandler.post(new androidx.activity.g(this, 9));
                        break;
                    }

                    try {
                        //noinspection BusyWait
                        Thread.sleep(3000);
                    } catch (Throwable ignored) {
                    }
                }
            }
        };

        if (!TextUtils.equals("12.1.0", "12.1.0")) {
            throw new AssertionError("UniAds not support applovin ad SDK(12.1.0)");
        } else {
            providerParams = this.getParams();
            UniAdsExtensions.register(UniAdsExtensions.Action.class, "reward_verify");
            UniAdsExtensions.register(UniAdsExtensions.Versioned.class, "admob_native_res");

            // Created before thread.start() because the thread posts through this handler.
            mainHandler = new Handler(Looper.getMainLooper());
            thread.start();
        }
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return false;
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.APPLOVIN;
    }

    @Override
    public boolean canShowIn(Activity holder) {
        return false;
    }

    /**
     * Returns true whenever the request is handled, including failures reported through the
     * listener. It returns false only for unsupported types. Each ad constructor starts its own
     * load and reports to the listener, so the instances are not kept.
     */
    @Override
    public boolean loadAd(UniAds.AdsType type, com.zenralix.uniads.AdsRequestParams context, UniAdsProto$AdsPlacement placement, int priority, WaterfallAdsLoader.LoaderHandler listener) {
        long ttl;
        // State is read under the provider lock. The init listener drains the queue under the same
        // lock, so no request is queued after the drain.
        synchronized (this) {
            if (!this.initialized.get()) {
                this.notifyLoadFailed(context, priority, listener, UniAdsErrorCode.NOT_INITIALIZED);
                return true;
            }

            // requests arriving while the SDK initializes are replayed once it is done
            if (this.ready) {
                this.pendingRequests.add(new PlacementRequest(type, context, placement, priority, listener));
                return true;
            }
        }

        // Consent is checked after queueing, so replayed requests are checked again when they run.
        if (!ConsentManager.getInstance(app).canShowAds()) {
            this.notifyLoadFailed(context, priority, listener, UniAdsErrorCode.NO_USER_CONSENT);
            return true;
        }

        switch (type) {
            case BANNER_EXPRESS: {
                ttl = this.adsContext.cacheTtlMillis(UniAds.AdsProvider.APPLOVIN, UniAds.AdsType.BANNER_EXPRESS);
                ContextWrapper wrapper = context.n();
                // Falls back to the application context when no other context is given.
                if (wrapper == null) {
                    wrapper = adsContext.app;
                }

                context.t();
                BannerAd bannerAd = new BannerAd(wrapper, this.sdk, context.u(), context.o(), placement, priority, listener, ttl);
                return true;
            }

            case NATIVE_EXPRESS: {
                ttl = this.adsContext.cacheTtlMillis(UniAds.AdsProvider.APPLOVIN, UniAds.AdsType.NATIVE_EXPRESS);
                AppLovinNativeAd2 nativeAd = new AppLovinNativeAd2(adsContext.app, this.sdk, context, placement, priority, listener, ttl);
                return true;
            }

            case INTERSTITIAL_EXPRESS:
            case EXT_INTERSTITIAL_EXPRESS: {
                ttl = this.adsContext.cacheTtlMillis(UniAds.AdsProvider.APPLOVIN, type);
                ContextWrapper wrapper = context.w() ? adsContext.app : context.n();
                var activity = this.adsContext.placeholderActivity;
                AppLovinInterstitialAd ad2 = new AppLovinInterstitialAd(wrapper, activity, this.sdk, type, context.u(), context.o(), placement, priority, listener, ttl);
                return true;
            }

            case REWARD_VIDEO: {
                ttl = this.adsContext.cacheTtlMillis(UniAds.AdsProvider.APPLOVIN, UniAds.AdsType.REWARD_VIDEO);
                var appContext = adsContext.app;
                var activity = this.adsContext.placeholderActivity;
                AppLovinRewardedAd ad2 = new AppLovinRewardedAd(appContext, activity, this.sdk, context.u(), context.o(), placement, priority, listener, ttl);
                return true;
            }

            default:
                return false;
        }
    }

    @Override
    public void onReset() {
        UniAdsProto$AdsProviderParams params = this.getParams();
        // Applies only when the params carry an AppLovin section and the SDK exists; otherwise
        // nothing changes.
        if (params != null && params.hasApplovin() && this.sdk != null) {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(params.getApplovin().isAgeRestrictedUser, this.app);
            this.sdk.getSettings().setMuted(params.getApplovin().muted);
            this.sdk.getSettings().setLocationCollectionEnabled(params.getApplovin().enableLocationCollection);
        }
    }
}
