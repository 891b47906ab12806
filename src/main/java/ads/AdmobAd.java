/*
 * Holds the state shared by AdMob-backed ads. It records where a loaded ad came from, reports load
 * success or failure to the waterfall loader at most once, and forwards paid events. A subclass
 * creates the SDK ad and, from its SDK callbacks, calls updateResponseInfo and then
 * onLoadSucceeded, or calls onLoadFailed. Both clear loaderCallback after reporting, so any later
 * call of either does nothing. The recorded response details feed getProvider, which picks the
 * serving network, and writeParams, which adds them to logged events.
 */
package ads;

import android.content.ContextWrapper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.zenralix.uniads.UniAds.AdsProvider;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;

import java.util.HashMap;
import java.util.UUID;

import com.zenralix.uniads.AdCallback;
import app.ads.AdBase;
import app.ads.AdEventHandler;
import app.ads.EventLogger;

public abstract class AdmobAd extends AdBase {
    /**
     * Forwards click, close, show and paid events to the listener given through setListener; built
     * once in the constructor.
     */
    public final AdEventHandler callbackProxy;
    /**
     * Lifetime of a loaded ad; onLoadSucceeded adds it to the elapsed-realtime clock to set
     * expireTime.
     */
    public final long timeoutMillis;
    /**
     * Passed back to the loader with every success or failure report.
     */
    public final int loaderId;
    /**
     * Non-null only until the first load result is reported; onLoadSucceeded and onLoadFailed both
     * null it, which turns them into no-ops afterwards.
     */
    public WaterfallAdsLoader.LoaderHandler loaderCallback;
    public boolean testDevice = false;
    /**
     * Wall-clock time set on load success; getEcpm returns this value.
     */
    public long requestTime;
    /**
     * The fields from here to responseId stay null until updateResponseInfo copies them from the
     * SDK response, and writeParams skips any that are empty.
     */
    public String adSourceName;
    public String adSourceId;
    public String adSourceInstanceName;
    public String adSourceInstanceId;
    public String adapterClassName;
    public String mediationAdapterClassName;
    public String responseId;
    /**
     * Counted on SystemClock.elapsedRealtime, not wall-clock time, so it compares only with that
     * clock; zero until a load succeeds.
     */
    public long expireTime;
    /**
     * Wall-clock creation time, which getLoadTime returns.
     */
    public final long createTime;

    public AdmobAd(ContextWrapper context, UUID uuid, UniAdsProto.AdsPage adsPage, UniAdsProto.AdsPlacement adsPlacement, int loaderId, WaterfallAdsLoader.LoaderHandler callback, long timeoutMillis) {
        super(context, uuid, adsPage, adsPlacement);
        loaderCallback = callback;
        this.timeoutMillis = timeoutMillis;
        this.loaderId = loaderId;
        createTime = System.currentTimeMillis();
        callbackProxy = new AdEventHandler(this);
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public long getLoadTime() {
        return createTime;
    }

    @Override
    public void setListener(AdCallback listener) {
        // Once the ad is recycled, a new listener is ignored and the previous one stays in place.
        if (!recycled)
            callbackProxy.listener = listener;
    }

    @Override
    public AdsProvider getProvider() {
        // With no recorded ad source the ad counts as served by the bidding network, which is
        // AdMob here.
        if (!TextUtils.isEmpty(adSourceId)) {
            // Maps the mediated ad source id to the network that served the ad
            switch (adSourceId) {
                case "6250601289653372374":
                    return AdsProvider.MINTEGRAL;
                case "1063618907739174004":
                case "1328079684332308356":
                    return AdsProvider.APPLOVIN;
                case "1953547073528090325":
                case "4692500501762622185":
                    return AdsProvider.VUNGLE;
                case "7681903010231960328":
                case "6325663098072678541":
                    return AdsProvider.INMOBI;
                case "10568273599589928883":
                case "11198165126854996598":
                    return AdsProvider.FACEBOOK;
                case "6060308706800320801":
                case "5450213213286189855":
                case "7068401028668408324":
                    return AdsProvider.ADMOB;
                case "3525379893916449117":
                    return AdsProvider.PANGLE;
                case "7295217276740746030":
                case "4692500501762622178":
                    return AdsProvider.TAPJOY;
                case "4600416542059544716":
                case "15586990674969969776":
                case "6895345910719072481":
                    return AdsProvider.ADCOLONY;
                case "4970775877303683148":
                    return AdsProvider.UNITY;
                case "6925240245545091930":
                    return AdsProvider.IRONSOURCE;
            }
        } else {
            return getBidProvider();
        }

        // Reached only when a non-empty source id matches none of the cases above.
        return AdsProvider.UNKNOWN;
    }

    @Override
    public long getEcpm() {
        return requestTime;
    }

    @Override
    public AdsProvider getBidProvider() {
        return AdsProvider.ADMOB;
    }

    @Override
    public void writeParams(EventLogger.EventParamsBuilder builder) {
        // Each value is added only when non-empty, so a missing response adds nothing for it; the
        // source name is written under two keys.
        if (!TextUtils.isEmpty(adSourceId))
            builder.puts(adSourceId, "admob_ad_source_id");
        if (!TextUtils.isEmpty(adSourceInstanceId))
            builder.puts(adSourceInstanceId, "admob_ad_source_instance_id");
        if (!TextUtils.isEmpty(adSourceInstanceName))
            builder.puts(adSourceInstanceName, "admob_ad_source_instance_name");
        if (!TextUtils.isEmpty(adSourceName)) {
            builder.puts(adSourceName, "admob_ad_source_name");
            builder.puts(adSourceName, "ads_source_name");
        }
        if (!TextUtils.isEmpty(adapterClassName))
            builder.puts(adapterClassName, "admob_adapter_class_name");
        if (!TextUtils.isEmpty(mediationAdapterClassName))
            builder.puts(mediationAdapterClassName, "admob_mediation_adapter_class_name");
        if (!TextUtils.isEmpty(responseId))
            builder.puts(responseId, "admob_response_id");
        // The test-device flag is written every time, even before any load has finished.
        builder.put(testDevice, "admob_ad_test_device");
        // Base class parameters are appended after the AdMob ones.
        super.writeParams(builder);
    }

    public final void updateResponseInfo(ResponseInfo responseInfo) {
        // A null response changes nothing, so any earlier values are kept.
        if (responseInfo == null) return;
        responseId = responseInfo.getResponseId();
        mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
        AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        // Without a loaded adapter only the response id and mediation class are updated, and the
        // source fields keep what they held.
        if (adapterResponseInfo == null) return;
        adapterClassName = adapterResponseInfo.getAdapterClassName();
        adSourceName = adapterResponseInfo.getAdSourceName();
        adSourceId = adapterResponseInfo.getAdSourceId();
        adSourceInstanceName = adapterResponseInfo.getAdSourceInstanceName();
        adSourceInstanceId = adapterResponseInfo.getAdSourceInstanceId();
        // The source name is also copied into bidInfo.title, so the paid report posted below
        // carries it.
        bidInfo.title = adapterResponseInfo.getAdSourceName();
    }

    /**
     * The paid price is kept in units of 1/100000 (AdMob reports micros); AdMob's precision types
     * are the codes bidInfo uses.
     */
    public final OnPaidEventListener paidEventListener = adValue -> {
        // Example: 2,500,000 micros becomes 250,000 in these units; the long quotient is then
        // narrowed to int.
        bidInfo.requestId = (int) (adValue.getValueMicros() / 10);
        // Precision type and currency code are stored in adType and adUnitId as they stand.
        bidInfo.adType = adValue.getPrecisionType();
        bidInfo.adUnitId = adValue.getCurrencyCode();
        // The same bidInfo object is posted on every paid event, with these fields overwritten
        // each time.
        AdmobAd.this.callbackProxy.postPaid(bidInfo);
    };

    /**
     * Reports a failure at most once: it does nothing when loaderCallback is already cleared,
     * otherwise it maps the SDK code, notifies the loader and releases the ad.
     */
    public final void onLoadFailed(int errorCode, String message) {
        if (loaderCallback != null) {
            int loaderId = this.loaderId;
            // With a message, the raw code and message travel in the extras map; without one, the
            // extras are empty. Both branches map codes the same way, and any code not listed
            // becomes INTERNAL_ERROR.
            if (message != null) {
                UniAdsErrorCode errorCode2;
                // Translates AdMob load error codes into UniAds error codes
                switch (errorCode) {
                    case 4012:
                    case 40211:
                    case 402136:
                        errorCode2 = UniAdsErrorCode.INVALID_ARGUMENTS;
                        break;
                    case 40216:
                        errorCode2 = UniAdsErrorCode.NETWORK_ERROR;
                        break;
                    case 4014:
                    case 4015:
                    case 40218:
                    case 40219:
                    case 402114:
                    case 402116:
                        errorCode2 = UniAdsErrorCode.NOFILL;
                        break;
                    case 402110:
                    case 402115:
                        errorCode2 = UniAdsErrorCode.TIMEOUT;
                        break;
                    default:
                        errorCode2 = UniAdsErrorCode.INTERNAL_ERROR;
                        break;
                }
                HashMap<String, Object> extra = new HashMap<>();
                extra.put("code", errorCode);
                extra.put("message", message);
                loaderCallback.sendFailure(loaderId, errorCode2, extra);
            } else {
                UniAdsErrorCode errorCode2;
                switch (errorCode) {
                    case 4012:
                    case 40211:
                    case 402136:
                        errorCode2 = UniAdsErrorCode.INVALID_ARGUMENTS;
                        break;
                    case 40216:
                        errorCode2 = UniAdsErrorCode.NETWORK_ERROR;
                        break;
                    case 4014:
                    case 4015:
                    case 40218:
                    case 40219:
                    case 402114:
                    case 402116:
                        errorCode2 = UniAdsErrorCode.NOFILL;
                        break;
                    case 402110:
                    case 402115:
                        errorCode2 = UniAdsErrorCode.TIMEOUT;
                        break;
                    default:
                        errorCode2 = UniAdsErrorCode.INTERNAL_ERROR;
                        break;
                }
                loaderCallback.sendFailure(loaderId, errorCode2, new HashMap<>());
            }

            // Cleared so later callbacks are ignored; a failed ad is never handed to the loader,
            // so it is recycled here.
            loaderCallback = null;
            recycle();
        }
    }

    public final void onLoadSucceeded() {
        if (loaderCallback != null) {
            requestTime = System.currentTimeMillis();
            // Example: with timeoutMillis 3,600,000 and elapsedRealtime 10,000, expireTime becomes
            // 3,610,000.
            expireTime = SystemClock.elapsedRealtime() + timeoutMillis;
            // Message code 1 carries the loader id as arg1 and this ad as obj, queued to the
            // loader's handler.
            loaderCallback.obtainMessage(1, loaderId, 0, this).sendToTarget();
            // Unlike failure, success does not recycle, because the ad has just been handed to the
            // loader.
            loaderCallback = null;
        }
    }
}
