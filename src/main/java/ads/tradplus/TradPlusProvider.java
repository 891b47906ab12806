package ads.tradplus;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.TradPlusAdapter;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.tradplus.ads.open.TradPlusSdk;

import java.util.Objects;
import java.util.UUID;

import app.ads.AdProviderBase;
import app.ads.UniAdsManager;

public final class TradPlusProvider extends AdProviderBase {

    public TradPlusProvider(UniAdsManager adsContext) {
        super(adsContext);
    }

    public static void checkSdkVersion() {
        String platformVersion = TradPlusAdapter.getVersion();
        String sdkVersion = "9.5.0.1";
        if(!TextUtils.equals(sdkVersion, platformVersion)) {
            throw new AssertionError("UniAds not support tradplus ad SDK(" + platformVersion + ")");
        }
    }

    public final void initSdk() {
        // The SDK is initialised with the app id only when provider params exist.
        UniAdsProto$AdsProviderParams adsProviderParams = getParams();
        if (adsProviderParams!=null) {
            TradPlusSdk.initSdk(app, adsProviderParams.appId);
        } else {
            Objects.toString(UniAds.AdsProvider.TRADPLUS);
        }
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        UniAds.AdsProvider provider = UniAds.AdsProvider.TRADPLUS;
        return provider;
    }

    @Override
    public final boolean canShowIn(Activity activity) {
        return false;
    }

    @Override
    public final boolean handleIntent(Intent intent) {
        boolean handled = false;
        return handled;
    }

    /**
     * Each supported type starts its own load inside the ad's constructor and reports through the
     * loader handler; the return value says only whether the type is handled.
     */
    @Override
    public final boolean loadAd(
            UniAds.AdsType adsType,
            AdsRequestParams params,
            UniAdsProto$AdsPlacement placement,
            int index,
            WaterfallAdsLoader.LoaderHandler result) {

        // Any type without a case here returns false, so the waterfall can move on.
        switch (adsType) {
            case NATIVE_EXPRESS: {
                long ttl = adsContext.cacheTtlMillis(getProvider(), adsType);
                UUID uuid = params.u();
                UniAdsProto$AdsPage page = params.o();
                params.t();
                new TradPlusNativeAd(
                        adsContext.app,
                        uuid,
                        page,
                        placement,
                        index,
                        result,
                        ttl);
            }
            return true;

            case BANNER_EXPRESS: {
                long ttl = adsContext.cacheTtlMillis(getProvider(), adsType);
                // Falls back to the application context when no other context is supplied.
                ContextWrapper context = params.n() != null ? params.n() : adsContext.app;
                UUID uuid = params.u();
                UniAdsProto$AdsPage page = params.o();
                params.t();
                new TradPlusBannerAd(
                        context,
                        uuid,
                        page,
                        placement,
                        index,
                        result,
                        ttl);
            }
            return true;

            case REWARD_VIDEO: {
                long ttl = adsContext.cacheTtlMillis(getProvider(), adsType);
                new TradPlusRewardAd(
                        adsContext.app,
                        params.u(),
                        params.o(),
                        placement,
                        index,
                        result,
                        ttl);
            }
            return true;

            case INTERSTITIAL_EXPRESS:
            // Both interstitial types share one class; the ad picks its params block from adsType.
            case EXT_INTERSTITIAL_EXPRESS: {
                long ttl = adsContext.cacheTtlMillis(getProvider(), adsType);
                new TradPlusInterstitialAd(
                        params.w() ? adsContext.app : params.n(),
                        adsType,
                        params.u(),
                        params.o(),
                        placement,
                        index,
                        result,
                        ttl);
            }
            return true;
        }
        // Unsupported ad types reach here.
        return false;
    }

}
