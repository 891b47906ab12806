package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.rtb.BiddingSupport;
import com.brivono.finder.torres.App;

import java.util.HashMap;

public abstract class AdProviderBase {
    public final App app;
    public final UniAdsManager adsContext;

    public abstract UniAds.AdsProvider getProvider();

    public abstract boolean canShowIn(Activity activity);

    public abstract boolean handleIntent(Intent intent);

    public abstract boolean loadAd(UniAds.AdsType adsType, AdsRequestParams params,
                                   UniAdsProto$AdsPlacement adsPlacement,
                                   int requestCode, WaterfallAdsLoader.LoaderHandler callback);

    /**
     * No-op by default; subclasses override it when they hold state to reset.
     */
    public void onReset() {
    }

    public AdProviderBase(UniAdsManager adsContext) {
        app = adsContext.app;
        this.adsContext = adsContext;
    }

    public final UniAdsProto$AdsProviderParams getParams() {
        UniAds.AdsProvider provider = getProvider();
        // Parameters are keyed by the provider's value.
        return adsContext.providerParams.get(provider.value);
    }

    public final void notifyLoadFailed(AdsRequestParams params, int requestCode,
                                           WaterfallAdsLoader.LoaderHandler callback, UniAdsErrorCode code) {

        // The bidding side for this request is told about the no-fill before the loader callback.
        BiddingSupport support = params.p(requestCode);
        if (support != null) {
            BiddingSupport.BiddingResult result =  BiddingSupport.BiddingResult.ADS_NO_FILL;
            support.onBidResult(app, result, 0, null);
        }
        HashMap<String, String> extras = new HashMap<>();
        String str = null;
        if (!TextUtils.isEmpty(str)) {
            extras.put("message", str);
        }
        // Always posted, even from the main thread, so the callback runs on the main thread after
        // this method returns.
        Handler mUiHandler =new Handler(Looper.getMainLooper());
        mUiHandler.post(new LoaderCallbackRunnable(callback, requestCode, code, extras));
    }
}
