/*
 * Real-time bidding ad provider whose canShowIn and handleIntent always return false. loadAd runs
 * an auction request on a new thread and reports the outcome to the waterfall loader through
 * handler messages. requestCatchAllPrice supplies a price range for a placement group: from
 * PriceCache when the cached value is fresh, otherwise from a per-group SerialTaskThread tracked
 * in pendingFetches. Concurrent requests for one group therefore share a single worker.
 * Configuration comes from the base class params at construction and again in onReset.
 */
package app.rtb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.RTBProto.RTBCatchAllPriceRequest;
import com.zenralix.uniads.proto.nano.RTBProto.RTBCatchAllPriceResponse;
import com.zenralix.uniads.proto.nano.RTBProto.RTBRequest;
import com.zenralix.uniads.proto.nano.RTBProto.RTBResponse;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.RTBProviderParams;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.AdProviderBase;
import app.ads.EventLogger;
import app.ads.UniAdsManager;
import app.util.HttpClient;

public final class RtbAdsProvider extends AdProviderBase {
    /**
     * Shared by all instances; its single worker thread is named by RtbThreadFactory, so submitted
     * tasks run one at a time in submission order.
     */
    public static final ExecutorService requestExecutor = Executors.newSingleThreadExecutor(new RtbThreadFactory());
    public UniAdsProto.RTBProviderParams rtbParams;
    /**
     * Maps a placement group to the worker currently fetching its price; every access locks on the
     * map itself, and each worker removes its own entry in onFinished.
     */
    public final HashMap<String, SerialTaskThread> pendingFetches = new HashMap<>();
    public final PriceCache priceCache;

    public RtbAdsProvider(UniAdsManager manager) {
        super(manager);
        // Read from the base class params; onReset repeats this so rtbParams and the cache URL
        // stay in step.
        this.rtbParams = getParams().getRtb();
        this.priceCache = new PriceCache(manager.app, this.rtbParams.catchAllPriceURL);
    }

    @Override
    public final UniAds.AdsProvider getProvider() {
        return UniAds.AdsProvider.RTB;
    }

    @Override
    public boolean loadAd(final UniAds.AdsType adsType, final AdsRequestParams params, final UniAdsProto.AdsPlacement placement, final int sequence, final WaterfallAdsLoader.LoaderHandler loaderHandler) {
        // Returning false tells the caller that nothing was started, both when the provider has no
        // RTB config and when the placement has no RTB params.
        if (this.rtbParams == null) {
            return false;
        }
        if (placement.getRtb() == null) {
            return false;
        }
        // The network call runs on a fresh thread so loadAd can return true at once; every outcome
        // is reported later through loaderHandler.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                HashMap<String, Object> failureReason = new HashMap<>();
                RTBProto.RTBRequest rtbRequest = new RTBProto.RTBRequest();
                rtbRequest.id = UUID.randomUUID().toString();
                RTBProto.Geo geo = null;
                LocationManager locationManager;
                Location location;
                UniAdsManager manager = adsContext;
                // Geo is attached only when fine-location permission is granted, the location
                // service exists and the passive provider has a last known fix; otherwise the
                // request is sent with geo null.
                if (manager.app.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && (locationManager = (LocationManager) manager.app.getSystemService(Context.LOCATION_SERVICE)) != null && (location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)) != null) {
                    geo = new RTBProto.Geo();
                    // The country comes from the app's configured locale as a three-letter code,
                    // not from the fix.
                    geo.country = manager.app.getResources().getConfiguration().locale.getISO3Country();
                    geo.lat = (float)location.getLatitude();
                    geo.long_ = (float)location.getLongitude();
                }
                rtbRequest.geo = geo;
                rtbRequest.params = placement.getRtb().base;
                try {
                    HttpClient.HttpResponse response = HttpClient.post(adsContext.app, rtbParams.auctionURL, rtbRequest, RTBProto.RTBResponse.class);
                    // Code 0 counts as success; any other code becomes an INTERNAL_ERROR failure
                    // carrying response.message.
                    if (response.code == 0) {
                        RTBProto.RTBResponse rtbResponse = (RTBProto.RTBResponse)response.body;
                        RtbAdsProvider.reportResponseEvent(RtbAdsProvider.this, sequence, params);
                        // Message 9 hands the auction's catch-all price to the loader before the
                        // skip message below, so the handler receives the price first.
                        if (rtbResponse.catchAllPrice != null) {
                            android.os.Message msg = loaderHandler.obtainMessage(9, rtbResponse.catchAllPrice);
                            msg.sendToTarget();
                        }
                        // Message 7 carries the sequence as arg1 and SKIPPED_BY_DYNAMIC_PLACEMENT
                        // as obj, which marks this slot as skipped rather than failed.
                        android.os.Message msg = loaderHandler.obtainMessage(7, sequence, 0, UniAdsErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
                        msg.sendToTarget();
                    }
                    else {
                        failureReason.put("message", response.message);
                        loaderHandler.sendFailure(sequence, UniAdsErrorCode.INTERNAL_ERROR, failureReason);
                    }
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                    failureReason.put("message", throwable.getMessage());
                    // Any Throwable, including a failed cast of the body, is reported as
                    // INTERNAL_ERROR with its message stored under the key message.
                    loaderHandler.sendFailure(sequence, UniAdsErrorCode.INTERNAL_ERROR, failureReason);
                }
            }
        }).start();
        return true;
    }

    /**
     * Each put passes the value first and the key name second; the event records policy group,
     * policy version, id, page name and waterfall sequence.
     */
    public static void reportResponseEvent(RtbAdsProvider provider, int sequence, AdsRequestParams params) {
        EventLogger.EventParamsBuilder builder = EventLogger.newEvent("event_rtb_response");
        builder.put(params.r(), "policy_group");
        builder.put(params.s(), "policy_ver");
        builder.put(params.u(), "id");
        builder.put(params.o().name, "page_name");
        builder.put(sequence, "sequence");
        builder.send();
    }

    @Override
    public final boolean canShowIn(Activity activity) {
        // Always false: this provider neither shows an ad in an activity nor consumes intents.
        return false;
    }

    @Override
    public final boolean handleIntent(Intent intent) {
        return false;
    }

    @Override
    public void onReset() {
        // Reloads the RTB params and pushes the new catch-all URL into the existing cache, so
        // later fetches post to it.
        this.rtbParams = getParams().getRtb();
        this.priceCache.catchAllPriceUrl = this.rtbParams.catchAllPriceURL;
    }

    public interface PriceCallback {
        void onPriceReceived(RTBProto.RTBCatchAllPriceResponse response);
    }

    /**
     * Calls callback synchronously on the caller's thread on a fresh cache hit; otherwise the
     * group's worker calls it once the queued task runs.
     */
    public void requestCatchAllPrice(String placementGroup, String[] placementIds, PriceCallback callback) {
        RTBProto.RTBCatchAllPriceResponse cachedPrice = this.priceCache.loadCachedPrice(placementGroup);
        if (cachedPrice != null) {
            callback.onPriceReceived(cachedPrice);
        } else {
            // Holding the lock across lookup, start, put and offer means a worker cannot remove
            // its entry between a caller finding it and queuing a task on it.
            synchronized (this.pendingFetches) {
                SerialTaskThread thread = this.pendingFetches.get(placementGroup);
                if (thread == null) {
                    thread = new SerialTaskThread("CatchAllPrice-" + placementGroup) {
                        @Override
                        public void onFinished() {
                            synchronized (pendingFetches) {
                                // Removal takes the same lock as callers, so no caller can queue
                                // onto this worker afterwards; the next request for the group
                                // starts a new worker.
                                pendingFetches.remove(placementGroup);
                            }
                            // Tasks offered before the removal above still run on this thread.
                            Runnable leftover;
                            // Offers happen only under that lock, so this drain picks up every
                            // task queued before removal that the main loop missed.
                            while ((leftover = (Runnable) taskQueue.poll()) != null) {
                                leftover.run();
                            }
                        }
                    };
                    thread.start();
                    this.pendingFetches.put(placementGroup, thread);
                }
                Runnable task = new Runnable() {
                    @Override
                    public final void run() {
                        RTBProto.RTBCatchAllPriceResponse catchAllPriceResponse;

                        // Checked again because an earlier task on the same worker may have filled
                        // the cache since the caller's miss, which saves a second request.
                        catchAllPriceResponse = priceCache.loadCachedPrice(placementGroup);
                        if (catchAllPriceResponse == null) {
                            RTBProto.RTBCatchAllPriceRequest request = new RTBProto.RTBCatchAllPriceRequest();
                            request.placements = placementIds;
                            try {
                                HttpClient.HttpResponse response = HttpClient.post(priceCache.app, priceCache.catchAllPriceUrl, request, RTBProto.RTBCatchAllPriceResponse.class);
                                // Only a code-0 reply is cached and used; other codes and
                                // exceptions leave the response null for the fallback below.
                                if (response.code == 0) {
                                    priceCache.cachePrice(placementGroup, (RTBProto.RTBCatchAllPriceResponse) response.body);
                                    catchAllPriceResponse = (RTBProto.RTBCatchAllPriceResponse) response.body;
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                        // The fallback range runs from 0 to Float.MAX_VALUE, so the callback
                        // always receives a non-null response.
                        if (catchAllPriceResponse == null) {
                            catchAllPriceResponse = new RTBProto.RTBCatchAllPriceResponse();
                            catchAllPriceResponse.lowestPrice = 0f;
                            catchAllPriceResponse.highestPrice = 3.4028235E38f;
                        }
                        callback.onPriceReceived(catchAllPriceResponse);
                    }
                };
                // Queued inside the lock; a new worker blocks in take until this first task
                // arrives.
                thread.taskQueue.offer(task);
            }
        }
    }
}
