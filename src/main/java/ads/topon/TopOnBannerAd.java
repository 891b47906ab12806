package ads.topon;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import app.ads.AdFragment;

import com.zenralix.uniads.AdInstance;
import com.zenralix.uniads.AdLoadResult;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$BannerExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TopOnBannerParams;
import com.brivono.finder.torres.App;

import java.util.UUID;

/**
 * TopOn banner ad. It hands out either a View or a Fragment, depending on the mode set by the last
 * bind call.
 */
public final class TopOnBannerAd extends TopOnAd implements AdLoadResult, AdInstance {

    public ATBannerView bannerView;
    public AdFragment fragmentHolder;
    public boolean fragmentMode = false;

    public TopOnBannerAd(App app, Activity activity, UUID adId, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int loadFlags, WaterfallAdsLoader.LoaderHandler callback, long ttlMillis) {
        super(app, adId, page, placement);
        final ATBannerExListener bannerListener = new ATBannerExListener() {
        };
        final String pid = placement.base.placementId;
        UniAdsProto$BannerExpressParams params = placement.getBannerExpress();
        if (params == null) {
            params = new UniAdsProto$BannerExpressParams();
        }
        // When the placement does hold banner params, the default TopOn params are written into
        // them in place.
        if (params.topOnBannerParams == null) {
            params.topOnBannerParams = new UniAdsProto$TopOnBannerParams();
        }
        final UniAdsProto$TopOnBannerParams topOnParams = params.topOnBannerParams;
        // The RTB refresh is requested before loading starts.
        if (topOnParams.topOnClientRTB) {
            callback.requestRtbRefresh();
        }

        // Built on the activity passed in, not the application context.
        bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(pid);
        bannerView.setBannerAdListener(bannerListener);
        bannerView.loadAd();
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.BANNER_EXPRESS;
    }

    @Override
    public View getView() {
        // getView and getFragment never both return non-null. The mode chosen by the last bind
        // decides which one does.
        return this.fragmentMode ? null : getBannerView();
    }

    @Override
    public Fragment getFragment() {
        if (this.fragmentMode) {
            // Created once and then reused, so later calls return the same fragment even after the
            // mode changes back and forth.
            if (fragmentHolder == null) {
                fragmentHolder = AdFragment.create(getBannerView());
            }
            return fragmentHolder;
        }
        return null;
    }

    @Override
    public void bind(AdsRequestParams requestParams) {
        this.fragmentMode = requestParams.v();
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
        // Nulled so that a repeated destroy does nothing and getBannerView falls back to a
        // placeholder.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    public View getBannerView() {
        // Never returns null. After destroy, each call returns a new empty FrameLayout.
        return bannerView == null ? new FrameLayout(context) : bannerView;
    }
}
