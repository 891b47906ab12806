package ads.topon;

import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.annotation.CallSuper;

import app.ads.AdBase;
import app.ads.AdEventHandler;
import app.ads.EventLogger;

import com.zenralix.uniads.AdCallback;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

/**
 * Base for all TopOn ad types. Provider and bid provider are always TOPON, and expire time and
 * eCPM are always reported as 0.
 */
public abstract class TopOnAd extends AdBase {
    public final AdEventHandler callbackHolder;
    /**
     * Set once when the object is built, so getLoadTime reports creation time rather than the time
     * the SDK finished loading.
     */
    public final long createdTime = System.currentTimeMillis();

    public TopOnAd(ContextWrapper context, UUID adId, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement) {
        super(context, adId, page, placement);
        callbackHolder = new AdEventHandler(this);
    }

    @Override
    public final long getExpireTime() {
        return 0;
    }

    @Override
    public final long getLoadTime() {
        return createdTime;
    }

    @Override
    public final void setListener(AdCallback adListener) {
        // Once recycled, the listener is no longer replaced and the current one stays in place.
        if (recycled) return;
        this.callbackHolder.listener = adListener;
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return getBidProvider();
    }

    @Override
    public final long getEcpm() {
        return 0;
    }

    @Override
    public final UniAds.AdsProvider getBidProvider() {
        return UniAds.AdsProvider.TOPON;
    }

    @Override
    public final void writeParams(EventLogger.EventParamsBuilder params) {
        String networkFirm = null;
        if (!TextUtils.isEmpty(networkFirm)) {
            params.put(networkFirm, "topon_network_placement");
        }
        super.writeParams(params);
    }

    /**
     * Subclasses must call this so the listener reference is dropped.
     */
    @CallSuper
    @Override
    public void destroy() {
        this.callbackHolder.listener = null;
    }
}
