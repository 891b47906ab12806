package ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenralix.uniads.UniAds.AdsProvider;
import com.zenralix.uniads.UniAds.AdsType;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.PlacementRequest;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.AdProviderBase;
import app.ads.UniAdsManager;
import app.consent.ConsentManager;

/**
 * loadAd and AdmobInitListener synchronize on this instance to guard pendingRequests and the two
 * readiness flags.
 */
public final class AdmobProvider extends AdProviderBase {
    public final ArrayList<PlacementRequest> pendingRequests = new ArrayList<>();
    public final Handler mainHandler;
    public final AtomicBoolean sdkReady = new AtomicBoolean(false);
    public volatile boolean initialized = false;
    public final UniAdsProto$AdsProviderParams providerParams;

    public AdmobProvider(UniAdsManager adsManager) {
        super(adsManager);
        mainHandler = new Handler(Looper.getMainLooper());

        // Waits for user consent, then hands the SDK start-up over to the main thread
        Thread initSDKTask = new Thread() {
            @Override
            public void run() {
                // Keeps running until consent allows ads. Each failed check waits on the consent
                // latch, checks again, then sleeps 3 seconds before the next round.
                while (true) {
                    ConsentManager consentManager = ConsentManager.getInstance(app);
                    boolean canShowAds;
                    if (consentManager.canShowAds()) {
                        canShowAds = true;
                    } else {
                        try {
                            consentManager.latch.await();
                        } catch (InterruptedException ignore) {
                        }
                        canShowAds = consentManager.canShowAds();
                    }
                    if (canShowAds) {
                        mainHandler.post(new androidx.compose.foundation.text2.service.d_2(this, 11));
                        return;
                    }
                    try {
                        Thread.sleep(3000L);
                    } catch (Throwable ignore) {
                    }
                }
            }
        };

        {
            String sourceVersion = "22.6.0";
            String targetVersion = "22.6.0";
            // Throws during construction if the two version strings ever differ.
            if (!TextUtils.equals(sourceVersion, targetVersion)) {
                throw new AssertionError("UniAds not support admob ad SDK(" + targetVersion + ")");
            }
        }

        providerParams = getParams();
        UniAdsExtensions.register(UniAdsExtensions.Action.class, "reward_verify");
        UniAdsExtensions.register(UniAdsExtensions.Versioned.class, "admob_native_res");
        // Started last, so the fields above are assigned before the thread starts.
        initSDKTask.start();
    }

    @Override
    public AdsProvider getProvider() {
        return AdsProvider.ADMOB;
    }

    @Override
    public boolean canShowIn(Activity activity) {
        Class<?> clazz = activity.getClass();
        // Prefix match, so class names that extend this one also count.
        return clazz.getName().startsWith("com.google.android.gms.ads.AdActivity");
    }

    @Override
    public boolean handleIntent(Intent intent) {
        ComponentName componentName = intent.getComponent();
        return componentName != null && componentName.getClassName() != null && componentName.getClassName().startsWith("com.google.android.gms.ads.AdActivity");
    }

    @Override
    public boolean loadAd(AdsType adsType, com.zenralix.uniads.AdsRequestParams requestParams, UniAdsProto$AdsPlacement placement, int priority, WaterfallAdsLoader.LoaderHandler listener) {
        synchronized (this) {
            // Not-ready requests fail at once. While initialized is true they are queued and
            // replayed after initialization completes.
            if (!sdkReady.get()) {
                notifyLoadFailed(requestParams, priority, listener, UniAdsErrorCode.NOT_INITIALIZED);
                return true;
            } else if (initialized) {
                pendingRequests.add(new PlacementRequest(adsType, requestParams, placement, priority, listener));
                return true;
            }
        }

        // Consent is checked outside the lock on every request, because it can change after
        // start-up.
        if (!ConsentManager.getInstance(app).canShowAds()) {
            notifyLoadFailed(requestParams, priority, listener, UniAdsErrorCode.NO_USER_CONSENT);
            return true;
        }

        switch (adsType) {
            case INTERSTITIAL_EXPRESS:
            case EXT_INTERSTITIAL_EXPRESS: {
                long cacheTtl = adsContext.cacheTtlMillis(AdsProvider.ADMOB, adsType);
                // Uses the application context when requestParams.w() is true.
                ContextWrapper context = requestParams.w() ? adsContext.app : requestParams.n();
                new InterstitialAdLoader(context, adsType, requestParams.u(), requestParams.o(), placement, priority, listener, cacheTtl);
                return true;
            }
            case REWARD_VIDEO: {
                long cacheTtl = adsContext.cacheTtlMillis(AdsProvider.ADMOB, AdsType.REWARD_VIDEO);
                new RewardVideoAdLoader(adsContext.app, requestParams.u(), requestParams.o(), placement, priority, listener, cacheTtl);
                return true;
            }
            case NATIVE_EXPRESS: {
                long cacheTtl = adsContext.cacheTtlMillis(AdsProvider.ADMOB, AdsType.NATIVE_EXPRESS);
                UUID uuid = requestParams.u();
                UniAdsProto$AdsPage page = requestParams.o();
                requestParams.t();
                new NativeAdLoader(adsContext.app, uuid, page, placement, priority, listener, cacheTtl);
                return true;
            }
            case BANNER_EXPRESS: {
                long cacheTtl = adsContext.cacheTtlMillis(AdsProvider.ADMOB, AdsType.BANNER_EXPRESS);
                // Falls back to the application context when no context is given.
                ContextWrapper context = requestParams.n() != null ? requestParams.n() : adsContext.app;
                new AdmobBannerAd(context, requestParams.u(), requestParams.o(), requestParams.t(), placement, priority, listener, cacheTtl);
                return true;
            }
        }

        return false;
    }
}
