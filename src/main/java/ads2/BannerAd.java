/*
 * Loads and shows an AppLovin MAX banner. The constructor reads the placement's banner parameters,
 * using defaults when they are absent. It then configures a MaxAdView with refresh mode, revenue
 * listener and event listener, and starts the load. The SDK listener feeds applyAdInfo, optional
 * bidding, and then notifyLoaded or notifyLoadFailed. After bind chooses a mode, one shared
 * FrameLayout holding the view is handed out either directly through getView or inside a
 * BannerFragment through getFragment. The first attach to a window records a show, and destroy
 * releases the view.
 */
package ads2;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto.AppLovinBannerParams;
import com.zenralix.uniads.proto.nano.UniAdsProto.BannerExpressParams;

import java.util.UUID;

import com.zenralix.uniads.AdInstance;
import com.zenralix.uniads.AdLoadResult;

public final class BannerAd extends AppLovinBaseAd implements AdLoadResult, AdInstance, View.OnAttachStateChangeListener {
    public final UniAdsProto.AppLovinBannerParams bannerParams;
    public MaxAdView adView;
    public MaxAd maxAd;
    public BannerFragment fragment;
    public FrameLayout bannerLayout;
    public boolean visible = false;
    public boolean attached = false;

    public BannerAd(@NonNull ContextWrapper context, @NonNull AppLovinSdk sdk, UUID requestId, UniAdsProto.AdsPage page, UniAdsProto.AdsPlacement placement, int adIndex, WaterfallAdsLoader.LoaderHandler callback, long ttl) {
        super(context, requestId, page, placement, adIndex, callback, ttl);

        MaxAdViewAdListener listener = new MaxAdViewAdListener() {

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Stored first because getBannerLayout reads the ad's size later.
                maxAd = ad;
                applyAdInfo(ad);

                if (bannerParams.appLovinClientRTB) {
                    // Revenue is scaled the same way as in applyAdInfo, so a revenue of 0.0025
                    // bids an ecpm of 250.
                    startBidding((int) (100000 * maxAd.getRevenue()));
                }
                notifyLoaded();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A display failure is reported to the caller as a close, not as an error.
                BannerAd.this.listener.onClose();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                BannerAd.this.listener.onClick(null);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                notifyLoadFailed(error.getCode(), error.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }
        };
        String unitId = placement.base.placementId;

        UniAdsProto.BannerExpressParams params = placement.getBannerExpress();
        // A missing banner params message or a missing AppLovin section falls back to fresh
        // defaults, so bannerParams is never null.
        if (params == null) {
            params = new UniAdsProto.BannerExpressParams();
            params.appLovinBannerParams = new UniAdsProto.AppLovinBannerParams();
        }
        if (params.appLovinBannerParams == null) {
            params.appLovinBannerParams = new UniAdsProto.AppLovinBannerParams();
        }
        this.bannerParams = params.appLovinBannerParams;
        // With client RTB enabled, the loader gets a requestRtbRefresh call before this banner's
        // load starts.
        if (this.bannerParams.appLovinClientRTB)
            callback.requestRtbRefresh();
        this.adView = new MaxAdView(unitId, sdk, context);
        this.adView.setRevenueListener(this.revenueListener);
        this.adView.setListener(listener);
        if (this.bannerParams.autoRefresh) {
            this.adView.startAutoRefresh();
        } else {
            this.adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            this.adView.stopAutoRefresh();
        }
        // The load starts only after the revenue and event listeners are attached, so no callback
        // is missed.
        this.adView.loadAd();
    }

    public FrameLayout getBannerLayout() {
        // Built once and reused by both getView and getFragment. The view's height is the loaded
        // ad's size in dp converted to pixels, so this needs maxAd to be set, that is, a completed
        // load. After destroy the layout stays empty.
        FrameLayout layout = this.bannerLayout;
        if (layout == null) {
            ContextWrapper context = this.context;
            this.bannerLayout = new FrameLayout(context);
            MaxAdView adView = this.adView;
            if (adView != null) {
                this.bannerLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SystemInfo.dp2px(context, this.maxAd.getSize().getHeight())));
                this.bannerLayout.addOnAttachStateChangeListener(this);
            }
            layout = this.bannerLayout;
        }
        return layout;
    }

    @Override
    public UniAds.AdsType getAdsType() {
        return UniAds.AdsType.BANNER_EXPRESS;
    }

    @Nullable
    @Override
    public View getView() {
        // getView and getFragment exclude each other: the visible flag set in bind decides whether
        // callers get the raw layout or a fragment that wraps it.
        if (visible) return null;
        else return getBannerLayout();
    }

    @Nullable
    @Override
    public Fragment getFragment() {
        if (visible) {
            // The fragment is created once and shares the layout and view instead of building its
            // own.
            if (this.fragment == null) {
                FrameLayout layout = getBannerLayout();
                MaxAdView adView = this.adView;
                BannerFragment fragment = new BannerFragment();
                if (!fragment.isAdded() && fragment.adView == null) {
                    fragment.adView = adView;
                }
                fragment.layout = layout;
                this.fragment = fragment;
            }
            return this.fragment;
        } else {
            return null;
        }
    }

    @Override
    public void bind(com.zenralix.uniads.AdsRequestParams context) {
        this.visible = context.v();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Only the first attach posts a show; later detaches and reattaches report nothing.
        if (!attached) {
            attached = true;
            this.listener.postShow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    @Override
    public void destroy() {
        // The callback is dropped first so no event reaches the caller during teardown. Nulling
        // adView keeps a later getBannerLayout from adding a destroyed view.
        this.listener.listener = null;
        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }
    }

    public static class BannerFragment extends Fragment {
        public MaxAdView adView;
        public FrameLayout layout;

        @Override
        @Nullable
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Returns the shared banner layout instead of inflating a new view.
            return this.layout;
        }

        @Override
        public void onDestroy() {
            // Also destroys the banner view when the fragment itself is destroyed.
            super.onDestroy();
            MaxAdView adView = this.adView;
            if (adView != null) {
                adView.destroy();
            }
        }
    }
}
