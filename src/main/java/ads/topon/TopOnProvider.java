package ads.topon;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import app.ads.AdProviderBase;
import app.ads.UniAdsManager;

import com.anythink.core.api.ATSDK;
import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.TopOnAdapter;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TopOnProviderParams;
import com.brivono.finder.torres.App;

import java.util.Objects;

public final class TopOnProvider extends AdProviderBase {
    /**
     * The version must match this exact string. Anything else throws AssertionError, which is an
     * Error rather than an Exception.
     */
    public static void checkSdkVersion() {
        if (!TextUtils.equals("5.9.98", TopOnAdapter.getVersion())) {
            throw new AssertionError("UniAds not support topOn ad SDK(" + TopOnAdapter.getVersion() + ")");
        }
    }

    public TopOnProvider(UniAdsManager adsContext) {
        super(adsContext);
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.TOPON;
    }

    @Override
    public boolean canShowIn(Activity container) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean loadAd(UniAds.AdsType adsType, AdsRequestParams requestParams, UniAdsProto$AdsPlacement placement, int loadFlags, WaterfallAdsLoader.LoaderHandler callback) {
        UniAdsManager adsContext = this.adsContext;
        // Only these four types are built here; every other type returns false. Returning true
        // means the ad was created and its constructor has already started loading, with the
        // result going through callback.
        switch (adsType) {
            case INTERSTITIAL_EXPRESS:
            case EXT_INTERSTITIAL_EXPRESS: {
                // The interstitial branch passes the real adsType, so the two interstitial
                // variants can have different cache lifetimes.
                long ttlMillis = adsContext.cacheTtlMillis(UniAds.AdsProvider.TOPON, adsType);
                // Interstitials can take their context from the request. The other types always
                // use the application context.
                ContextWrapper context = requestParams.w() ? adsContext.app : requestParams.n();
                new TopOnInterstitialAd(context, adsContext.placeholderActivity, adsType, requestParams.u(), requestParams.o(), placement, loadFlags, callback, ttlMillis);
                return true;
            }
            case REWARD_VIDEO: {
                long ttlMillis = adsContext.cacheTtlMillis(UniAds.AdsProvider.TOPON, UniAds.AdsType.REWARD_VIDEO);
                new TopOnRewardVideoAd(adsContext.app, adsContext.placeholderActivity, requestParams.u(), requestParams.o(), placement, loadFlags, callback, ttlMillis);
                return true;
            }
            case NATIVE_EXPRESS: {
                long ttlMillis = adsContext.cacheTtlMillis(UniAds.AdsProvider.TOPON, UniAds.AdsType.NATIVE_EXPRESS);
                requestParams.t();
                new TopOnNativeAd(adsContext.app, adsContext.placeholderActivity, requestParams.u(), requestParams.o(), placement, loadFlags, callback, ttlMillis);
                return true;
            }
            case BANNER_EXPRESS: {
                long ttlMillis = adsContext.cacheTtlMillis(UniAds.AdsProvider.TOPON, UniAds.AdsType.BANNER_EXPRESS);
                requestParams.t();
                new TopOnBannerAd(adsContext.app, adsContext.placeholderActivity, requestParams.u(), requestParams.o(), placement, loadFlags, callback, ttlMillis);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReset() {

    }

    public void initSdk() {
        UniAdsProto$AdsProviderParams providerParams = this.getParams();
        // If provider params or TopOn params are missing, init returns without any error and the
        // SDK is left uninitialised.
        if (providerParams == null) {
            Objects.toString(UniAds.AdsProvider.TOPON);
            return;
        }
        UniAdsProto$TopOnProviderParams topOnParams = providerParams.getTopOn();
        if (topOnParams == null) {
            Objects.toString(UniAds.AdsProvider.TOPON);
            return;
        }
        App app = this.app;
        // The integration check runs before init on every call.
        ATSDK.integrationChecking(app);
        ATSDK.init(app, providerParams.appId, topOnParams.appKey);
    }
}
