package ads.tradplus;

import android.content.ContextWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$BannerExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TradPlusBannerParams;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;

import java.util.UUID;

import com.zenralix.uniads.AdInstance;
import com.zenralix.uniads.AdLoadResult;
import app.ads.AdFragment;

/**
 * Banner ad: loads on construction and is shown only when a view or fragment is requested.
 */
public final class TradPlusBannerAd extends TradPlusAd implements AdLoadResult,AdInstance, View.OnAttachStateChangeListener {

    public TPBanner banner;
    public boolean hidden = false;
    public AdFragment fragment;
    public boolean attached = false;

    public TradPlusBannerAd(
            ContextWrapper context,
            UUID uuid,
            UniAdsProto$AdsPage page,
            UniAdsProto$AdsPlacement placement,
            int realTimePoll,
            WaterfallAdsLoader.LoaderHandler loaderHandler,
            long ttl) {
        super(context, uuid, page, placement);

        BannerAdListener bannerListener = new BannerAdListener() {};

        UniAdsProto$BannerExpressParams params = placement.getBannerExpress();
        // Missing params are replaced by empty messages, so flag reads below cannot throw and
        // default to false.
        if (params == null) {
            params = new UniAdsProto$BannerExpressParams();
        }

        if (params.tradPlusBannerParams == null) {
            params.tradPlusBannerParams = new UniAdsProto$TradPlusBannerParams();
        }
        String placementId = placement.base.placementId;
        // With client-side bidding enabled, the loader is asked for a refresh before the load
        // starts.
        if (params.tradPlusBannerParams.tradPlusClientRTB) {
            loaderHandler.requestRtbRefresh();
        }
        banner = new TPBanner(context);
        banner.setAdListener(bannerListener);
        // Auto-show is switched off before loading; display is driven by showAd in createView.
        banner.closeAutoShow();
        banner.loadAd(placementId);
    }

    @Override
    public UniAds.AdsType getAdsType() {
        UniAds.AdsType type = UniAds.AdsType.BANNER_EXPRESS;
        return type;
    }

    /**
     * Returns a view only when not hidden; getFragment covers the hidden case, so exactly one of
     * the two is non-null.
     */
    @Override
    public View getView() {
        if (!hidden) {
            return createView();
        } else {
            return null;
        }
    }

    @Override
    public Fragment getFragment() {
        if (hidden) {
        // The fragment is built once and reused on later calls.
        if (fragment == null) {
            View adView = createView();
            fragment = AdFragment.create(adView);
        }
        return fragment;
        } else {
            return null;
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // The listener can be added on every createView call; this flag keeps show and paid events
        // to one each.
        if (!attached) {
            attached = true;
            tracker.postShow();
            tracker.postPaid(bidInfo);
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
        // The listener is cleared first, then the SDK banner is released and nulled so createView
        // falls back to a placeholder.
        super.destroy();
        if (banner != null) {
            banner.onDestroy();
            banner = null;
        }
    }

    public View createView() {
        // After destroy the caller still gets a non-null, empty view.
        if (banner == null) {
            return new FrameLayout(context);
        }
        banner.showAd();
        banner.addOnAttachStateChangeListener(this);
        return banner;
    }

}
