/*
 * Loads one AppLovin MAX native ad through a MaxNativeAdLoader and exposes it either as a plain
 * View or wrapped in an AdFragment, depending on the hidden flag set by bind. The constructor
 * reads the native-express parameters, optionally swaps in a layout taken from the request's extra
 * map, and starts loading; the load callback stores the ad view and MaxAd and reports to the base
 * class. A show is reported when the view first attaches to a window, and a close when it
 * detaches. destroy releases the loaded ad, the loader and the view references.
 */
package ads2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AppLovinNativeExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.NativeExpressParams;
import com.brivono.finder.torres.App;
import com.brivono.finder.torres.R;

import java.util.HashMap;

import com.zenralix.uniads.AdInstance;
import com.zenralix.uniads.AdLoadResult;
import app.ads.AdFragment;

public final class AppLovinNativeAd2 extends AppLovinBaseAd implements AdLoadResult, AdInstance, View.OnAttachStateChangeListener {

    public final UniAdsProto.AppLovinNativeExpressParams params;
    public MaxAd nativeAd;
    public MaxNativeAdView adView;
    public MaxNativeAdLoader loader;
    public AdFragment fragment;
    /**
     * Set by bind. When true, getFragment returns the ad and getView returns null; when false it
     * is the other way round.
     */
    public boolean hidden = false;
    /**
     * Guards postShow so that only the first attach to a window reports a show.
     */
    public boolean attached = false;

    /**
     * Optional; when its version is positive that number replaces the template layout id.
     */
    public UniAdsExtensions.Versioned nativeRes;

    public AppLovinNativeAd2(final App context, final AppLovinSdk sdk, final AdsRequestParams adRequestParams, final UniAdsProto.AdsPlacement placement, final int bidTimeout, final WaterfallAdsLoader.LoaderHandler handler, final long startMs) {
        super(context, adRequestParams.u(), adRequestParams.o(), placement, bidTimeout, handler, startMs);
        final MaxNativeAdListener nativeAdListener = new MaxNativeAdListener() {
            @Override
            public final void onNativeAdClicked(MaxAd maxAd) {
                super.onNativeAdClicked(maxAd);
                listener.onClick(null);
            }

            @Override
            public final void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                notifyLoadFailed(error.getCode(), error.getMessage());
            }

            @Override
            public final void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd maxAd) {
                super.onNativeAdLoaded(nativeAdView, maxAd);
                // The SDK may pass a null view; getView and getFragment then fall back to an empty
                // FrameLayout.
                adView = nativeAdView;
                nativeAd = maxAd;
                applyAdInfo(nativeAd);
                if (params.appLovinClientRTB) {
                    // Same bid scaling as the other formats, so a revenue of 0.002 becomes a bid
                    // of 200.
                    startBidding((int) (maxAd.getRevenue() * 100000.0d));
                }
                notifyLoaded();
            }
        };

        UniAdsProto.NativeExpressParams nativeExpressParams = placement.getNativeExpress();
        // A missing section gets both a new section and a new AppLovin block; the check below
        // covers a section that exists but lacks the block.
        if (nativeExpressParams == null) {
            nativeExpressParams = new UniAdsProto.NativeExpressParams();
            nativeExpressParams.appLovinNativeExpressParams = new UniAdsProto.AppLovinNativeExpressParams();
        }
        if (nativeExpressParams.appLovinNativeExpressParams == null) {
            nativeExpressParams.appLovinNativeExpressParams = new UniAdsProto.AppLovinNativeExpressParams();
        }

        this.params = nativeExpressParams.appLovinNativeExpressParams;
        final int style = this.params.nativeStyle;
        if (this.params.appLovinClientRTB) {
            handler.requestRtbRefresh();
        }
        final String placementId = placement.base.placementId;
        this.loader = new MaxNativeAdLoader(placementId, sdk, context);
        this.loader.setNativeAdListener(nativeAdListener);
        this.loader.setRevenueListener(this.revenueListener);

        // Anything under this key that is not a Versioned, including a missing entry, leaves
        // nativeRes null.
        final Object prop = ((HashMap) adRequestParams.a).get("admob_native_res");
        if (prop instanceof UniAdsExtensions.Versioned) {
            this.nativeRes = (UniAdsExtensions.Versioned) prop;
        }

        // Styles 3 and 4 load into a prebuilt template view; any other style calls loadAd with no
        // view.
        if (style == 3 || style == 4) {
            final MaxNativeAdLoader adLoader = this.loader;
            final int adViewLayoutId;
            // Style 4 selects one template layout and style 3 the other.
            if (style == 4) {
                adViewLayoutId = 2131558525;
            } else {
                adViewLayoutId = 2131558524;
            }

            final int finalLayout;
            // A versioned resource's version is the layout id passed to the binder. Otherwise the
            // layout chosen by style is used.
            if (this.nativeRes != null && this.nativeRes.getVersion() > 0) {
                // For example, a version of 0 fails the check above, so the style's layout is
                // used.
                finalLayout = this.nativeRes.getVersion();
            } else {
                finalLayout = adViewLayoutId;
            }
            // The binder maps these view ids to the title, body, advertiser, icon, media, options
            // and call-to-action slots, and they are looked up in whichever layout was chosen
            // above.
            final MaxNativeAdViewBinder viewBinder = new MaxNativeAdViewBinder.Builder(finalLayout)
                    .setTitleTextViewId(R.id.native_ad_title)
                    .setBodyTextViewId(R.id.native_ad_body)
                    .setAdvertiserTextViewId(R.id.native_ad_sponsored_label)
                    .setIconImageViewId(R.id.native_ad_icon_image)
                    .setMediaContentViewGroupId(R.id.native_ad_media)
                    .setOptionsContentViewGroupId(R.id.native_ad_options_view)
                    .setCallToActionButtonId(R.id.native_ad_call_to_action)
                    .build();
            final MaxNativeAdView nativeAdView = new MaxNativeAdView(viewBinder, this.context);
            adLoader.loadAd(nativeAdView);
        } else {
            this.loader.loadAd();
        }
    }

    @Override
    public final void bind(final AdsRequestParams adRequestParams) {
        // bind only sets the hidden flag, which decides between the View and Fragment accessors.
        this.hidden = adRequestParams.v();
    }

    @Override
    public final UniAds.AdsType getAdsType() {
        // The type is fixed regardless of the placement or style.
        return UniAds.AdsType.NATIVE_EXPRESS;
    }

    @Override
    public final void destroy() {
        this.listener.listener = null;
        if (this.loader != null) {
            // The loader can only destroy an ad that actually loaded. The loader itself is always
            // destroyed before its reference is dropped.
            if (this.nativeAd != null) {
                this.loader.destroy(this.nativeAd);
            }
            this.loader.destroy();
            this.loader = null;
        }
        // Only the references are dropped; the view is not removed from any parent here.
        if (this.adView != null) {
            this.adView = null;
        }
        if (this.nativeAd != null) {
            this.nativeAd = null;
        }
    }

    @Override
    public final View getView() {
        // A hidden ad is delivered only through getFragment.
        if (this.hidden) return null;
        if (this.adView == null) {
            // An unloaded ad yields an empty placeholder, which never fires the attach listener.
            return new FrameLayout(this.context);
        }
        // Registering this class lets the first attach report a show and a detach report a close.
        this.adView.addOnAttachStateChangeListener(this);
        return this.adView;
    }

    @Override
    public final Fragment getFragment() {
        if (!this.hidden) return null;
        // The first fragment created is cached and returned by every later call.
        if (this.fragment != null) return this.fragment;
        final View nativeAdView;
        if (this.adView == null) {
            nativeAdView = new FrameLayout(this.context);
        } else {
            this.adView.addOnAttachStateChangeListener(this);
            nativeAdView = this.adView;
        }

        this.fragment = AdFragment.create(nativeAdView);
        return this.fragment;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Later attaches are ignored, so postShow fires at most once per instance.
        if (!this.attached) {
            this.attached = true;
            this.listener.postShow();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // The listener is removed on the first detach, so no further attach or detach events reach
        // this object.
        if (this.adView != null) {
            this.adView.removeOnAttachStateChangeListener(this);
        }
        this.listener.onClose();
    }
}
