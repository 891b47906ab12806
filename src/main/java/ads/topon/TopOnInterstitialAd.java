package ads.topon;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.zenralix.uniads.AdController;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashExListener;
import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds.AdsType;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$ExtInterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$InterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TopOnInterstitialParams;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Handles INTERSTITIAL_EXPRESS and EXT_INTERSTITIAL_EXPRESS. When appOpenAds is set, the splash
 * SDK is used instead of the interstitial SDK.
 */
public final class TopOnInterstitialAd extends TopOnAd implements AdController {

    public final AdsType adsType;
    public final UniAdsProto$TopOnInterstitialParams interstitialParams;
    public boolean isSplash = false;

    public ATInterstitial interstitial;
    public ATSplashAd splashAd;

    public TopOnInterstitialAd(ContextWrapper context, Activity activity, AdsType adsType, UUID adId, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int loadFlags, WaterfallAdsLoader.LoaderHandler callback, long ttlMillis) {
        super(context, adId, page, placement);

        final ATSplashExListener splashListener = new ATSplashExListener() {
        };
        final ATInterstitialExListener interstitialListener = new ATInterstitialExListener() {
        };
        this.adsType = adsType;
        // Any type other than INTERSTITIAL_EXPRESS reads the ext interstitial params.
        if (adsType == AdsType.INTERSTITIAL_EXPRESS) {
            UniAdsProto$InterstitialExpressParams params = placement.getInterstitialExpress();
            if (params == null) {
                params = new UniAdsProto$InterstitialExpressParams();
            }
            // If the placement's params object exists, the defaults are stored into it in place.
            if (params.topOnInterstitialParams == null) {
                params.topOnInterstitialParams = new UniAdsProto$TopOnInterstitialParams();
            }
            interstitialParams = params.topOnInterstitialParams;
            isSplash = interstitialParams.appOpenAds;
        } else {
            UniAdsProto$ExtInterstitialExpressParams params = placement.getExtInterstitialExpress();
            if (params == null) {
                params = new UniAdsProto$ExtInterstitialExpressParams();
            }
            if (params.topOnInterstitialParams == null) {
                params.topOnInterstitialParams = new UniAdsProto$TopOnInterstitialParams();
            }
            interstitialParams = params.topOnInterstitialParams;
            isSplash = interstitialParams.appOpenAds;
        }
        // The RTB refresh is requested before either SDK starts loading.
        if (interstitialParams.topOnClientRTB) {
            callback.requestRtbRefresh();
        }

        final String pid = placement.base.placementId;
        // isSplash is fixed here, and show relies on it to pick which SDK object to use.
        if (isSplash) {
            // The splash ad uses the passed context and the placement's timeOutMS. The
            // interstitial below uses the activity.
            splashAd = new ATSplashAd(context, pid, splashListener, placement.base.timeOutMS, "");
            ATSplashAd.entryAdScenario(pid, "");
            Map<String, Object> localMap = new HashMap<>();
            // Width is 90% of the screen width, truncated; for example, 1080 px gives 972. Height
            // is the full screen height.
            localMap.put("key_width", (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9));
            localMap.put("key_height", context.getResources().getDisplayMetrics().heightPixels);
            splashAd.setLocalExtra(localMap);
            splashAd.loadAd();
        } else {
            interstitial = new ATInterstitial(activity, pid);
            interstitial.setAdListener(interstitialListener);
            interstitial.load();
        }
    }

    @Override
    public void show(Activity activity) {
        if (isSplash) {
            // A splash ad that is not ready is silently skipped. The interstitial is shown without
            // any readiness check.
            if (splashAd != null && splashAd.isAdReady()) {
                // Attached to the decor view so the splash ad covers the whole window.
                splashAd.show(activity, (ViewGroup)activity.getWindow().getDecorView());
            }
        } else {
            if (interstitial != null) {
                interstitial.show(activity);
            }
        }
    }

    @Override
    public AdsType getAdsType() {
        return adsType;
    }

    @Override
    public void bind(AdsRequestParams requestParams) {

    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
        // Listeners are cleared before the references are dropped. The null checks make a repeated
        // destroy harmless.
        if (interstitial != null) {
            interstitial.setAdListener(null);
            interstitial = null;
        }

        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd = null;
        }
    }
}
