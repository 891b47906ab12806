/*
 * Requests a TopOn native ad in the constructor through ATNative, whose NetworkListener receives
 * the load result. getAdView builds the ad view lazily on first use, pulling the loaded NativeAd
 * from ATNative and rendering it into the view. The host gets that view directly, or, after bind
 * turns fragment mode on, inside a cached AdFragment. destroy releases the NativeAd and forgets
 * the view, so a later getAdView builds a new view and asks ATNative again.
 */
package ads.topon;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.AdFragment;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.brivono.finder.torres.App;
import com.zenralix.uniads.AdInstance;
import com.zenralix.uniads.AdLoadResult;
import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.UUID;

/**
 * TopOn native ad, rendered into an ATNativeAdView. Like the banner it hands out either a View or
 * a Fragment, depending on the mode set by the last bind call. NetworkListener and DislikeListener
 * are inner classes bound to an instance, while NativeEventListener is static.
 */
public final class TopOnNativeAd extends TopOnAd implements AdLoadResult, AdInstance {
    public final ATNative atNative;
    public ATNativeAdView adView;
    public AdFragment fragmentHolder;
    public boolean fragmentMode = false;
    /**
     * Set only in getAdView, and held so that destroy can release exactly the ad that was
     * rendered.
     */
    private NativeAd nativeAd;

    public TopOnNativeAd(App app, Activity activity, UUID adId, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, int loadFlags, WaterfallAdsLoader.LoaderHandler callback, long ttlMillis) {
        super(app, adId, page, placement);
        // The request starts at once, so the placement's base section must already carry the
        // placement id.
        atNative = new ATNative(activity, placement.base.placementId, new NetworkListener());
        atNative.makeAdRequest();
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.NATIVE_EXPRESS;
    }

    @Override
    public View getView() {
        return this.fragmentMode ? null : getAdView();
    }

    @Override
    public Fragment getFragment() {
        if (this.fragmentMode) {
            if (fragmentHolder == null) {
                fragmentHolder = AdFragment.create(getAdView());
            }
            return fragmentHolder;
        }
        return null;
    }

    @Override
    public void bind(AdsRequestParams requestParams) {
        // Call this before getView or getFragment, since it decides which of the two returns
        // non-null.
        this.fragmentMode = requestParams.v();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (nativeAd != null) {
            // The SDK method is spelled destory. The reference is cleared afterwards, so a second
            // destroy skips this step.
            nativeAd.destory();
            nativeAd = null;
        }
        adView = null;
    }

    /** Built once, with the loaded ad rendered into it; empty while no ad has filled. */
    public View getAdView() {
        if (adView == null) {
            // If this runs before the ad fills, the view stays empty: adView is now non-null, so
            // later calls skip the render step.
            adView = new ATNativeAdView(context);
            nativeAd = atNative.getNativeAd();
            if (nativeAd != null) {
                // A new listener is attached for each rendered ad; because the class is static, it
                // holds no reference to this ad object.
                nativeAd.setNativeEventListener(new NativeEventListener());
                nativeAd.renderAdContainer(adView, null);
            }
        }
        return adView;
    }

    public final class NetworkListener implements ATNativeNetworkListener {

        @Override
        public void onNativeAdLoaded() {
        }

        @Override
        public void onNativeAdLoadFail(AdError adError) {
        }
    }

    public static final class NativeEventListener implements ATNativeEventExListener {

    }

    public final class DislikeListener extends ATNativeDislikeListener {
    }
}
