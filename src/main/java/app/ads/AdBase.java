package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.IronSource;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.rtb.BiddingSupport;

import java.lang.reflect.Method;
import java.util.UUID;

import ads2.AppLovinBidding;
import app.ads.EventLogger.EventParamsBuilder;
import com.zenralix.uniads.AdLogLevel;

public abstract class AdBase implements UniAds {
    // Destroys ads on the main thread when they are finalized without having been recycled.
    public static final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 0 is the message that finalize() posts.
                case 0:
                    ((AdBase) msg.obj).destroy();
                    break;
                default:
                    break;
            }
        }
    };
    public final ContextWrapper context;
    public final UUID requestId;
    public final UniAdsProto$AdsPage page;
    public final UniAdsProto$AdsPlacement placement;
    public final AdRequestInfo bidInfo;
    public AppLovinBidding bidResult;
    public boolean recycled;
    public String tag;

    public AdBase(
            ContextWrapper context,
            UUID requestId,
            UniAdsProto$AdsPage page,
            UniAdsProto$AdsPlacement placement) {
        bidInfo = new AdRequestInfo();
        bidInfo.adType = 0;
        // adUnitId holds the value writeParams reports as currency_code.
        bidInfo.adUnitId = "USD";
        bidInfo.title = "";
        bidInfo.message = "";
        bidInfo.clickUrl = "";
        recycled = false;
        this.context = context;
        this.requestId = requestId;
        this.page = page;
        this.placement = placement;
        // bidInfo.requestId starts as the placement eCPM, and writeParams reports it as
        // precise_price.
        bidInfo.requestId = placement.base.ecpm;
        bidResult = null;
    }

    public static void resumeIronSource(Activity activity) {
        // The class check keeps a missing IronSource SDK from throwing here.
        if (activity != null && UniAdsManager.isClassAvailable("com.ironsource.mediationsdk.IronSource")) {
            IronSource.onResume(activity);
        }
    }

    // Tapjoy is optional, so its activity is set via reflection and any failure is ignored.
    public static void setTapjoyActivity(Activity activity) {
        try {
            Class<?> tapjoyClass = Class.forName("com.tapjoy.Tapjoy");
            Method setActivity = tapjoyClass.getDeclaredMethod("setActivity", Activity.class);
            setActivity.setAccessible(true);
            setActivity.invoke(null, activity);
        } catch (Throwable ignored) {
        }
    }

    public abstract void bind(com.zenralix.uniads.AdsRequestParams p);

    @Override
    public final boolean isExpired() {
        // True once elapsed time passes getExpireTime(), and always after recycle().
        if (SystemClock.elapsedRealtime() > this.getExpireTime() || this.recycled) {
            return true;
        }
        return false;
    }

    @Override
    public final String getPageName() {
        return page.name;
    }

    @Override
    public final void setAdUnitId2(String s) {
        tag = s;
    }

    @Override
    public final void finalize() {
        // Only unrecycled ads reach this, since recycle() has already destroyed the rest, so
        // destroy() runs once. The message holds this object until the main thread handles it.
        if (!recycled) {
            mainHandler.obtainMessage(0, this).sendToTarget();
        }
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final boolean shouldReplace(BiddingSupport.BiddingResult result, @Nullable UniAds other) {
        if (bidResult != null) {
            if (other != null) {
                other.getPriority();
                other.getBidProvider();
            }
            // With a bid result, the answer is mask 4 of the offer's flags. The values returned by
            // the calls on other are ignored.
            return (bidResult.offer.base.flags & 4) != 0;
        }
        // Without a bid result, the policy decides whether losing ads go back to the cache.
        return AdLogLevel.uniAdsManager != null && AdLogLevel.uniAdsManager.cacheBidLosers;
    }

    @Override
    public final void show() {
    }

    public abstract void destroy();

    @Override
    public final int getPriority() {
        if (bidResult != null) {
            // The cast to int drops any fractional part, so 12.9 becomes 12.
            return (int) bidResult.offer.base.price;
        }
        return placement.base.ecpm;
    }

    @Override
    public UniAds.AdsProvider getProvider() {
        return getBidProvider();
    }

    @Override
    public final int getPrecisePrice() {
        return bidInfo.requestId;
    }

    @Override
    public final String getPlacementId() {
        return placement.base.placementId;
    }

    @Override
    public final void recycle() {
        // The flag makes repeat calls harmless and stops finalize() from queuing a second
        // destroy().
        if (!recycled) {
            recycled = true;
            destroy();
        }
    }

    public void writeParams(EventParamsBuilder ob) {
        ob.put(bidInfo.requestId, "precise_price");
        ob.put(bidInfo.adType, "precision_type");
        ob.put(bidInfo.adUnitId, "currency_code");
        // isEmpty also covers null, so an unset tag is left out.
        if (!TextUtils.isEmpty(tag)) {
            ob.put(tag, "tag");
        }
    }
}
