/*
 * Loads one AdMob banner as soon as it is constructed and exposes it either as a plain view or,
 * when the bound request sets the hidden flag, wrapped in a fragment. The constructor works out
 * the banner size from the requested pixel size, adds collapsible extras when configured, and
 * starts the load. SDK callbacks then route load results to the shared AdmobAd reporting and user
 * events to callbackProxy. destroy detaches both listeners and releases the view.
 */
package ads;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.zenralix.uniads.UniAds.AdsType;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto.BannerExpressParams;

import java.util.UUID;

import com.zenralix.uniads.AdInstance;
import com.zenralix.uniads.AdLoadResult;

public final class AdmobBannerAd extends AdmobAd implements AdLoadResult, AdInstance {
    /**
     * Null after destroy.
     */
    public AdView adView;
    /**
     * Created lazily by getFragment and reused on later calls.
     */
    public BannerFragment fragment;
    /**
     * Chooses the presentation: false makes getView return the banner, true makes getFragment
     * return a fragment; each getter returns null in the other mode.
     */
    public boolean hidden = false;
    /**
     * 0 for a normal banner, 1 or 2 for one collapsible at the bottom or top; read from the
     * placement's AdMob banner params.
     */
    public int collapsibleType = 0;

    public AdmobBannerAd(ContextWrapper context, UUID uuid, UniAdsProto.AdsPage adsPage, Size size, UniAdsProto.AdsPlacement adsPlacement, int loaderId, WaterfallAdsLoader.LoaderHandler callback, long timeoutMillis) {
        super(context, uuid, adsPage, adsPlacement, loaderId, callback, timeoutMillis);

        final AdListener adListener = new AdListener() {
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
                // Load errors go through the shared code mapping in onLoadFailed.
                onLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                callbackProxy.postShow();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Response details are recorded before success is reported, so the loader receives
                // an ad whose source is already known.
                updateResponseInfo(adView.getResponseInfo());
                // The paid listener is attached only once the ad has loaded.
                adView.setOnPaidEventListener(paidEventListener);
                onLoadSucceeded();
            }
        };

        // The placement id is used directly as the AdMob ad unit id.
        final String adUnitId = adsPlacement.base.placementId;
        AdSize adSize;
        final UniAdsProto.BannerExpressParams bannerExpress = adsPlacement.getBannerExpress();
        // Without banner express or AdMob params, collapsibleType stays 0.
        if (bannerExpress != null) {
            UniAdsProto.AdmobBannerParams admobParams = bannerExpress.admobBannerParams;
            if (admobParams != null)
                collapsibleType = admobParams.collapsibleType;
        }

        // A width of -1 means the full screen width; sizes are converted from pixels to dp
        int heightInDp = -1;
        int widthInPixels;
        // Example: a width of -1 on a 1080-pixel-wide screen of density 2.75 gives 1080 / 2.75 +
        // 0.5 = 393.2, truncated to 393 dp.
        if (size.getWidth() == -1) {
            DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
            widthInPixels = new Size(displayMetrics.widthPixels, displayMetrics.heightPixels).getWidth();
        } else {
            widthInPixels = size.getWidth();
        }
        int widthInDp = (int) (widthInPixels / this.context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5F);
        // A height of zero or less leaves heightInDp at -1, which selects the adaptive size below.
        if (size.getHeight() > 0) {
            heightInDp = (int) (size.getHeight() / this.context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5F);
        }
        AdSize anchoredAdaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthInDp);
        // Example: a 300x250 pixel request at density 2.0 gives a fixed 150x125 dp banner.
        adSize = heightInDp > 0 ? new AdSize(widthInDp, heightInDp) : anchoredAdaptiveSize;

        adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);

        final AdRequest.Builder builder = new AdRequest.Builder();
        // Any other non-zero value still adds an extras bundle, but an empty one.
        if (this.collapsibleType != 0) {
            final Bundle extras = new Bundle();
            if (this.collapsibleType == 1) {
                extras.putString("collapsible", "bottom");
            } else if (this.collapsibleType == 2) {
                extras.putString("collapsible", "top");
            }
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest request = builder.build();

        // testDevice is recorded from the built request before loading.
        if (null != request) {
            testDevice = request.isTestDevice(this.context);
        }

        // The listener is set before loadAd so no callback from this load is missed.
        adView.setAdListener(adListener);
        adView.loadAd(request);
    }

    @Override
    public AdsType getAdsType() {
        return AdsType.BANNER_EXPRESS;
    }

    @Nullable
    @Override
    public View getView() {
        return hidden ? null : adView;
    }

    @Nullable
    @Override
    public Fragment getFragment() {
        if (hidden) {
            if (null == fragment) {
                AdView adView = this.adView;
                BannerFragment bannerFragment = new BannerFragment();
                // On a new fragment this check passes, so the fragment receives the banner view.
                if (!bannerFragment.isAdded() && bannerFragment.adView == null) {
                    bannerFragment.adView = adView;
                }
                fragment = bannerFragment;
            }
            return fragment;
        }
        return null;
    }

    @Override
    public void bind(com.zenralix.uniads.AdsRequestParams requestParams) {
        // The flag comes from the request params' v(); getView and getFragment read it on each
        // call.
        hidden = requestParams.v();
    }

    @Override
    public void destroy() {
        // The app listener and the SDK listener are both detached before the view is destroyed.
        callbackProxy.listener = null;
        if (adView != null) {
            adView.setAdListener(null);
            adView.destroy();
            // Nulling the field makes a repeated destroy call do nothing.
            adView = null;
        }
    }

    /**
     * Hosts the banner in hidden mode and ties its resume, pause and destroy to the fragment
     * lifecycle.
     */
    public static class BannerFragment extends Fragment {
        public AdView adView;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Returns the banner itself as the fragment view, or an empty FrameLayout when none
            // was given.
            if (adView != null)
                return adView;
            return new FrameLayout(getContext());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (adView != null) adView.resume();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (adView != null) adView.pause();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (adView != null) adView.destroy();
        }
    }
}
