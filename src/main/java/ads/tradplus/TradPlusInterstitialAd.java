/*
 * Wraps either a TradPlus interstitial or a TradPlus splash ad behind one AdController, chosen at
 * construction from the placement's appOpenAds flag. The constructor picks the
 * interstitial-express or ext-interstitial-express params by ads type and copies the appOpen and
 * client-RTB flags from them. It may ask the loader for an RTB refresh, then loads whichever SDK
 * object applies. show later dispatches on the same appOpen flag, so at most one of interstitial
 * and splash is set. destroy releases whichever exists.
 */
package ads.tradplus;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto.ExtInterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.InterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.TradPlusInterstitialParams;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

import java.util.UUID;

import com.zenralix.uniads.AdController;
import com.zenralix.uniads.AdLogLevel;
import app.ads.AdBase;

public final class TradPlusInterstitialAd extends TradPlusAd implements AdController {

    public UniAds.AdsType adsType;

    public TPInterstitial interstitial;
    public TPSplash splash;
    public boolean appOpen = false;
    public boolean bidding = false;

    public TradPlusInterstitialAd(
            ContextWrapper context,
            UniAds.AdsType adsType,
            UUID uuid,
            UniAdsProto.AdsPage page,
            UniAdsProto.AdsPlacement placement,
            int realTimePoll,
            WaterfallAdsLoader.LoaderHandler loaderHandler,
            long ttl) {
        super(context, uuid, page, placement);
        this.adsType = UniAds.AdsType.INTERSTITIAL_EXPRESS;

        SplashAdListener splashAdListener = new SplashAdListener() {};

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {};
        this.adsType = adsType;
        // Any other type, which from the provider means EXT_INTERSTITIAL_EXPRESS, reads the ext
        // params instead. Both carry the same TradPlusInterstitialParams block, so the flag reads
        // are identical.
        if (adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS) {
            UniAdsProto.InterstitialExpressParams params =
                    placement.getInterstitialExpress();
            if (params == null) {
                params = new UniAdsProto.InterstitialExpressParams();
            }


            if (params.tradPlusParams == null) {
                params.tradPlusParams = new UniAdsProto.TradPlusInterstitialParams();
            }
            this.appOpen = params.tradPlusParams.appOpenAds;
            this.bidding = params.tradPlusParams.tradPlusClientRTB;
        } else {
            UniAdsProto.ExtInterstitialExpressParams params =
                    placement.getExtInterstitialExpress();
            if (params == null) {
                params = new UniAdsProto.ExtInterstitialExpressParams();
            }
            if (params.tradPlusParams == null) {
                params.tradPlusParams = new UniAdsProto.TradPlusInterstitialParams();
            }
            this.appOpen = params.tradPlusParams.appOpenAds;
            this.bidding = params.tradPlusParams.tradPlusClientRTB;
        }

        String placementId = placement.base.placementId;
        if (this.bidding) {
            loaderHandler.requestRtbRefresh();
        }
        // A splash is loaded with a null argument and is later shown into the activity's decor
        // view rather than as a separate screen.
        if (appOpen) {
            splash = new TPSplash(context, placementId);
            splash.setAdListener(splashAdListener);
            splash.loadAd(null);

        } else {
            // With a non-Activity context, the activity that AdLogLevel reports as current is
            // handed to setTapjoyActivity before the SDK object is created and loaded.
            if (!(context instanceof Activity)) {
                AdBase.setTapjoyActivity(AdLogLevel.getInstance().getCurrentActivity());
            }
             interstitial = new TPInterstitial(context, placementId);
            interstitial.setAdListener(interstitialAdListener);
            interstitial.loadAd();
        }
    }

    @Override
    public void show(Activity activity) {
        if (appOpen) {
            if (splash != null) {
                // The SDK's global context is refreshed to the showing activity before the splash
                // attaches to that activity's decor view.
                GlobalTradPlus.getInstance().refreshContext(activity);
                splash.showAd(((ViewGroup)activity.getWindow().getDecorView()));
            }
        } else {
            if (interstitial != null) {
                // Both static AdBase hooks receive the showing activity before showAd is called
                // with an empty string as its second argument.
                AdBase.resumeIronSource(activity);
                AdBase.setTapjoyActivity(activity);
                interstitial.showAd(activity,"");
            }
        }
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public void bind(AdsRequestParams params) {

    }

    @Override
    public void destroy() {
        super.destroy();
        // Each SDK object is destroyed and its field cleared, so a later show does nothing and a
        // repeated destroy is a no-op.
        if (interstitial != null) {
            interstitial.onDestroy();
            interstitial = null;
        }
        if (splash != null) {
            splash.onDestroy();
            splash = null;
        }

    }

}
