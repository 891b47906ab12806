/*
 * Wraps a TradPlus TPNative as a native-express ad rendered into a FrameLayout container owned by
 * this object. The constructor reads native params, optionally requests an RTB refresh, creates
 * the container and starts loading. Callers get the container from getView or wrapped in a cached
 * AdFragment, depending on the hidden flag set by bind. Either path registers this object for
 * attach events. Rendering waits until the container first reaches a window; the ad is then shown
 * into it with the list-item layout.
 */
package ads.tradplus;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto.NativeExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.TradPlusNativeExpressParams;
import com.brivono.finder.torres.R;
import com.brivono.finder.torres.App;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;

import java.util.UUID;

import com.zenralix.uniads.AdInstance;
import com.zenralix.uniads.AdLoadResult;
import app.ads.AdFragment;

public final class TradPlusNativeAd extends TradPlusAd implements AdLoadResult,AdInstance, View.OnAttachStateChangeListener {

    public final TPNative nativeAd;
    /**
     * Created once and returned by every getView call; the SDK draws the ad into it on the first
     * attach.
     */
    public final FrameLayout container;
    public boolean hidden = false;
    public AdFragment fragment;
    public boolean attached = false;

    public TradPlusNativeAd(
            App app,
            UUID uuid,
            UniAdsProto.AdsPage page,
            UniAdsProto.AdsPlacement placement,
            int realTimePoll,
            WaterfallAdsLoader.LoaderHandler loaderHandler,
            long ttl) {
        super(app, uuid, page, placement);

        NativeAdListener nativeAdListener = new NativeAdListener() {};

        UniAdsProto.NativeExpressParams params = placement.getNativeExpress();
        if (params == null) {
            params = new UniAdsProto.NativeExpressParams();
        }

        if (params.tradPlusNativeExpressParams == null) {
            params.tradPlusNativeExpressParams = new UniAdsProto.TradPlusNativeExpressParams();
        }
        String placementId = placement.base.placementId;
        if (params.tradPlusNativeExpressParams.tradPlusClientRTB) {
            loaderHandler.requestRtbRefresh();
        }
        container = new FrameLayout(app);
        nativeAd = new TPNative(app, placementId);
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }

    @Override
    public UniAds.AdsType getAdsType() {
        UniAds.AdsType type = UniAds.AdsType.NATIVE_EXPRESS;
        return type;
    }

    @Override
    public View getView() {
        View view;
        if (hidden) {
            view = null;
        } else {
            if (container == null) {
                view = new FrameLayout(context);
            } else {
                // Each getView call registers this object as a listener again. The attached flag
                // keeps repeated attach callbacks from showing the ad twice.
                container.addOnAttachStateChangeListener(this);
                view = container;
            }
        }
        return view;
    }

    @Override
    public Fragment getFragment() {
        // A fragment is offered only when hidden is set. It wraps the same container, is built on
        // the first call and is reused afterwards.
        if (hidden) {
            if (fragment == null) {
                View adView;
                if (container == null) {
                    adView = new FrameLayout(context);
                } else {
                    container.addOnAttachStateChangeListener(this);
                    adView = container;
                }
                fragment = AdFragment.create(adView);

            }
            return fragment;
        } else {
            return null;
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // The first attach renders the ad into the container with the tp_native_ad_list_item
        // layout. No show or paid events are posted here.
        if (!attached) {
            attached = true;
            nativeAd.showAd(container, R.layout.tp_native_ad_list_item);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }

    @Override
    public void bind(AdsRequestParams params) {
        hidden = params.v();
    }

    @Override
    public void destroy() {
        super.destroy();
        // nativeAd is final, so destroy cannot clear it the way the other wrappers clear their SDK
        // fields.
        if (nativeAd != null)
            nativeAd.onDestroy();
    }

}
