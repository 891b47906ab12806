/*
 * Requests a native ad through AdLoader in the constructor and presents it inside a
 * NativeTemplateView. bind decides whether that view is returned directly or wrapped in an
 * AdFragment. The placement params set the template style and the AdChoices corner. The listeners
 * store the loaded ad and route click, close, impression and failure events to callbackProxy and
 * the base load handlers. The template view is built once on first use, so bind must run before
 * getView or getFragment for useFragment and the layout extension to take effect.
 */
package ads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto.NativeExpressParams;
import com.brivono.finder.torres.App;
import com.brivono.finder.torres.R;

import java.util.HashMap;
import java.util.UUID;

import app.ads.AdFragment;
import com.zenralix.uniads.AdInstance;
import com.zenralix.uniads.AdLoadResult;
import template.NativeTemplateView;

public final class NativeAdLoader extends AdmobAd implements AdLoadResult, AdInstance {
    public NativeTemplateView templateView;
    public boolean useFragment = false;
    public AdFragment fragment;
    /**
     * The value 2 is replaced in the constructor from the placement params. Any style not matched
     * in getTemplateView, 2 included, falls back to the material grid layout.
     */
    public int nativeStyle = 2;

    /**
     * Set only by bind. A positive version here replaces the layout chosen from nativeStyle.
     */
    public UniAdsExtensions.Versioned nativeResExtension;

    public NativeAdLoader(App app, UUID adId, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, int i, WaterfallAdsLoader.LoaderHandler loaderHandler, long timeoutMs) {
        super(app, adId, page, placement, i, loaderHandler, timeoutMs);

        // Each loaded ad is stored, its response info and paid-event listener are recorded, and
        // then success is reported to the base class.
        NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@androidx.annotation.NonNull NativeAd nativeAd) {
                NativeAdLoader.this.nativeAd = nativeAd;
                updateResponseInfo(nativeAd.getResponseInfo());
                nativeAd.setOnPaidEventListener(paidEventListener);
                onLoadSucceeded();
            }
        };

        AdListener adListener = new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                callbackProxy.onClick(null);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                callbackProxy.onClose();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                onLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
            }

            // For native ads, postShow is driven by the impression event rather than by a
            // full-screen show.
            @Override
            public void onAdImpression() {
                super.onAdImpression();
                callbackProxy.postShow();
            }
        };

        // Missing params or missing admob params become defaults, so nativeStyle and
        // adChoicesLocation always have values. When params came from the placement, the defaults
        // are written back into it.
        UniAdsProto.NativeExpressParams params = placement.getNativeExpress();
        if (params == null)
            params = new UniAdsProto.NativeExpressParams();

        if (params.admobNativeExpressParams == null) {
            params.admobNativeExpressParams = new UniAdsProto.AdmobNativeExpressParams();
        }
        nativeStyle = params.admobNativeExpressParams.nativeStyle;

        final String id = placement.base.placementId;

        // The AdChoices corner comes from the placement params. Events are split between the load
        // listener and adListener.
        AdLoader adLoader = new AdLoader.Builder(app, id)
                .forNativeAd(onNativeAdLoadedListener)
                .withAdListener(adListener)
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(params.admobNativeExpressParams.adChoicesLocation)
                        .build())
                .build();

        AdRequest request = new AdRequest.Builder().build();
        if (request != null) {
            testDevice = request.isTestDevice(context);
        }
        adLoader.loadAd(request);
    }

    /**
     * The view is built lazily and then cached, and it receives the native ad only if one is
     * already stored at that moment. For example, nativeStyle 3 picks list_large and 2 falls to
     * grid. An extension reporting version 7 overrides either choice with 7.
     */
    public NativeTemplateView getTemplateView() {
        if (templateView == null) {
            templateView = new NativeTemplateView(context);
            int resId;
            switch (nativeStyle) {
                case 1:
                    resId = R.layout.native_admob_material_list;
                    break;
                case 3:
                    resId = R.layout.native_admob_list_large;
                    break;
                case 4:
                    resId = R.layout.native_admob_list_small;
                    break;
                default:
                    resId = R.layout.native_admob_material_grid;
            }
            if (nativeResExtension != null && nativeResExtension.getVersion() > 0) {
                // noinspection WrongConstant
                resId = nativeResExtension.getVersion();
            }
            templateView.setTemplateViewLayoutResource(resId);
            if (nativeAd != null)
                templateView.setNativeAd(nativeAd);
        }

        return templateView;
    }

    @Override
    public View getView() {
        // The view and the fragment are exclusive: only one of these getters returns non-null,
        // depending on useFragment.
        return useFragment ? null : getTemplateView();
    }

    @Override
    public Fragment getFragment() {
        if (useFragment) {
            // The fragment is created once around the same cached template view, so repeated calls
            // return the same instance.
            if (fragment == null)
                fragment = AdFragment.create(getTemplateView());
            return fragment;
        } else
            return null;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.NATIVE_EXPRESS;
    }

    public NativeAd nativeAd;

    @Override
    public void bind(com.zenralix.uniads.AdsRequestParams params) {
        useFragment = params.v();
        // The value under admob_native_res is kept only if it is a UniAdsExtensions.Versioned.
        // Anything else, or an absent key, leaves nativeResExtension unchanged.
        Object extension = ((HashMap) params.a).get("admob_native_res");
        if (extension instanceof UniAdsExtensions.Versioned) {
            nativeResExtension = (UniAdsExtensions.Versioned) extension;
        }
    }

    @Override
    public void destroy() {
        callbackProxy.listener = null;
        // The SDK ad is destroyed to release its resources. The template view's reference is also
        // cleared, so a later getTemplateView call builds a fresh view.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (templateView != null) {
            templateView.nativeAd = null;
            templateView = null;
        }
    }
}
