package ads;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdmobInterstitialParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$ExtInterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$InterstitialExpressParams;

import java.util.UUID;

import app.ads.AdBase;
import com.zenralix.uniads.AdController;
import com.zenralix.uniads.AdLogLevel;

/**
 * Admob full-screen ad for one waterfall slot. It loads either an app-open ad or an interstitial,
 * chosen by the placement flag, and shows whichever one was loaded.
 */
public final class InterstitialAdLoader extends AdmobAd implements AdController {
    public final UniAds.AdsType adsType;


    public AppOpenAd appOpenAd;
    /**
     * Both ad kinds share this callback. It is attached just before show, so no show or dismiss
     * events reach the listener before showAd runs.
     */
    public final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdClicked() {
            super.onAdClicked();
            callbackProxy.onClick(null);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            callbackProxy.onClose();
            recycle();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // A failed show is reported as a close, the same as a dismissal, so anything waiting
            // for onClose is released and the ad is recycled.
            callbackProxy.onClose();
            recycle();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            callbackProxy.postShow();
        }
    };

    /**
     * Set once in the constructor from the placement. showAd reads it to pick which loaded ad to
     * show, so it must match the load that was started.
     */
    public boolean useAppOpenAd;

    public InterstitialAdLoader(ContextWrapper contextWrapper, UniAds.AdsType adsType, UUID adId, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int i, WaterfallAdsLoader.LoaderHandler loaderHandler, long timeoutMs) {
        super(contextWrapper, adId, page, placement, i, loaderHandler,timeoutMs);
        this.adsType = adsType;

        // Only one of these two load callbacks is handed to a load call, picked by useAppOpenAd.
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                onLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                InterstitialAdLoader.this.appOpenAd = appOpenAd;
                updateResponseInfo(InterstitialAdLoader.this.appOpenAd.getResponseInfo());
                InterstitialAdLoader.this.appOpenAd.setOnPaidEventListener(paidEventListener);
                onLoadSucceeded();
            }
        };

        InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                onLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                InterstitialAdLoader.this.interstitialAd = interstitialAd;
                updateResponseInfo(InterstitialAdLoader.this.interstitialAd.getResponseInfo());
                InterstitialAdLoader.this.interstitialAd.setOnPaidEventListener(paidEventListener);
                onLoadSucceeded();
            }
        };

        AdRequest adRequest;
        // INTERSTITIAL_EXPRESS reads the interstitial params and every other type reads the ext
        // params. Missing params or admob sub-params are replaced by fresh defaults, so appOpenAds
        // falls back to the proto default.
        if (adsType == UniAds.AdsType.INTERSTITIAL_EXPRESS) {
            UniAdsProto$InterstitialExpressParams params = placement.getInterstitialExpress();
            if (params == null)
                params = new UniAdsProto$InterstitialExpressParams();
            if (params.admobParams == null) {
                params.admobParams = new UniAdsProto$AdmobInterstitialParams();
            }
            useAppOpenAd = params.admobParams.appOpenAds;
        } else {
            UniAdsProto$ExtInterstitialExpressParams params = placement.getExtInterstitialExpress();
            if (params == null)
                params = new UniAdsProto$ExtInterstitialExpressParams();
            if (params.admobParams == null) {
                params.admobParams = new UniAdsProto$AdmobInterstitialParams();
            }
            useAppOpenAd = params.admobParams.appOpenAds;
        }

        final String id = placement.base.placementId;

        if (useAppOpenAd) {
            adRequest = new AdRequest.Builder().build();
            if (adRequest != null) {
                testDevice = adRequest.isTestDevice(context);
            }
            AppOpenAd.load(contextWrapper, id, adRequest, appOpenAdLoadCallback);
        } else {
            // A non-Activity context gets the default flags before loading. showAd passes the real
            // Activity later.
            if (!(contextWrapper instanceof Activity))
                AdBase.setTapjoyActivity(AdLogLevel.getInstance().getCurrentActivity());
            adRequest = new AdRequest.Builder().build();
            if (adRequest != null) {
                testDevice = adRequest.isTestDevice(context);
            }
            InterstitialAd.load(contextWrapper, id, adRequest, interstitialAdLoadCallback);
        }
    }

    @Override
    public void bind(com.zenralix.uniads.AdsRequestParams params) {
    }

    public InterstitialAd interstitialAd;

    @Override
    public void show(Activity activity) {
        // If loading has not finished or has failed, this does nothing and no callback fires.
        if (useAppOpenAd) {
            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(fullScreenCallback);
                appOpenAd.show(activity);
            }
        } else {
            if (interstitialAd != null) {
                AdBase.resumeIronSource(activity);
                AdBase.setTapjoyActivity(activity);
                interstitialAd.setFullScreenContentCallback(fullScreenCallback);
                interstitialAd.show(activity);
            }
        }

    }

    @Override
    public UniAds.AdsType getAdsType() {
        return adsType;
    }

    @Override
    public void destroy() {
        // The listener is cleared first so no close or click reaches it after destroy. Detaching
        // the callbacks drops each ad's reference to this loader.
        callbackProxy.listener = null;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(null);
            appOpenAd = null;
        }
    }
}
