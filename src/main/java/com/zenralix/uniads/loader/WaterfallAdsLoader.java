/*
 * Runs a priority waterfall that loads one ad of a given type for a page and picks the winner. The
 * constructor groups the page's placements into priority bands. LoaderHandler then drives
 * everything on the main looper: message 10 passes the load through the registered interceptors,
 * and message 5 starts it. loadNextPriority and advancePriority walk the bands from highest to
 * lowest, taking cached ads first and then asking providers to load. Load, fail, timeout and skip
 * messages update PlacementEntry states until shouldFinish or the page timeout calls finishLoad,
 * which selects, reports and hands back the losers. Real-time bids arrive as BidCandidate messages
 * and become dynamic entries, slotted between bands by price, with an optional catch-all price
 * fetched once over RTB.
 */
package com.zenralix.uniads.loader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.uniads.AdsHolder;
import com.zenralix.uniads.LoadInterceptor;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.proto.nano.RTBProto;
import com.zenralix.uniads.proto.nano.RTBProto.RTBCatchAllPriceResponse;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.proto.nano.UniAdsProto.AdsPlacement;
import com.zenralix.uniads.rtb.BiddingSupport;

import app.ads.AdBase;
import app.ads.AdProviderBase;
import app.ads.AdsCache;
import app.ads.EventLogger;
import app.ads.LoaderCallback;
import app.ads.UniAdsManager;
import app.ads.AdBase;
import com.zenralix.uniads.AdLoadListener;
import app.rtb.PriceCallbackAdapter;
import app.rtb.RtbAdsProvider;
import util.MoreMaps;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * After construction the loader's state is changed from LoaderHandler on the main looper; only
 * setActivity, putExtra and requestBidding are synchronized, and they share the destroyed flag.
 */
public final class WaterfallAdsLoader<T extends UniAds> {

    /**
     * Seeded from elapsed realtime and used only to rotate placement ids when rotationMethod is
     * not 0.
     */
    public static final Random random = new Random(SystemClock.elapsedRealtime());

    public final LoaderHandler handler;
    /**
     * Ordered by reverseOrder, so iteration and firstKey start at the numerically highest
     * priority; lowerKey returns the next numerically higher key and higherKey the next
     * numerically lower one.
     */
    public final TreeMap<Long, List<PlacementEntry<T>>> priorityMap;
    /**
     * Indexed by PlacementEntry.sequence, which is the list size when the entry is created;
     * handler messages carry that sequence in arg1 and look entries up here.
     */
    public final ArrayList<PlacementEntry<T>> entries;
    /**
     * Bids that arrived before the catch-all price was known; onRtbPrices replays and clears them.
     */
    public final ArrayList<BidCandidate<T>> pendingBids;
    public final UniAdsManager host;
    public final com.zenralix.uniads.AdsRequestParams pageParams;
    public final UniAds.AdsType adsType;

    /**
     * Ads taken out of play during this load (cached ads under the bid floor, or bid ads replaced
     * by a better cached one); finishLoad offers each back to the host and then empties the set.
     */
    public final HashSet<UniAds> discardedAds;
    /**
     * ecpm of the last entry of the second-lowest band; bids priced below it wait for the
     * catch-all price before being placed.
     */
    public int secondEcpm;
    public boolean rtbRequested;
    public RTBProto.RTBCatchAllPriceResponse catchAllPrice;
    /**
     * Despite its name this holds priorityMap.lastKey(), the numerically lowest band, which
     * handleBid's band scan stops at.
     */
    public long topPriority;
    /**
     * One band width (1L << 32) below topPriority; handleBid uses it for bids that fit no band.
     */
    public long bottomPriority;
    /**
     * One band width above the highest key, capped at Long.MAX_VALUE, giving the midpoint above
     * the highest band an upper end.
     */
    public long upperBound;

    /**
     * Set by requestBidding; once true, setActivity and putExtra return without changing the
     * request parameters.
     */
    public boolean destroyed = false;
    public long startTime;
    /**
     * The band being loaded; it moves from priorityMap.firstKey() downward, and Long.MIN_VALUE
     * means no band is left or loading is over.
     */
    public long currentPriority;
    public boolean finished;
    public PlacementEntry<T> selectedEntry;
    /**
     * Set once by onRtbPrices, even when the response is null, so handleBid stops deferring low
     * bids.
     */
    public boolean catchAllFetched;

    public WaterfallAdsLoader(final UniAdsManager host, final UniAds.AdsType adsType, final UniAdsProto.AdsPage page) {
        finished = false;
        startTime = 0;
        currentPriority = Long.MAX_VALUE;
        this.host = host;
        this.adsType = adsType;
        handler = new LoaderHandler();
        discardedAds = new HashSet<>();
        pageParams = new com.zenralix.uniads.AdsRequestParams(host, adsType.scope == UniAds.AdsScope.APPLICATION);
        ((HashMap) pageParams.a).put("page", page);
        priorityMap = new TreeMap<>(Collections.reverseOrder());
        entries = new ArrayList<>();
        pendingBids = new ArrayList<>();
        final UniAdsProto.AdsPlacement[] placements = pageParams.o().placements;
        if (placements != null) {
            for (UniAdsProto.AdsPlacement placement : placements) {
                // Placements whose provider value maps to no AdsProvider are dropped and get no
                // entry or sequence.
                final UniAds.AdsProvider provider = UniAds.AdsProvider.valueOf(placement.base.provider);
                if (provider != null) {
                    final String[] placementIds = placement.base.rotatedPlacementIds;
                    if (placementIds != null && placementIds.length > 0) {
                        final String sltPlacementId;
                        // rotationMethod 0 rotates by calendar day: with 3 ids on day 45, 45 % 3 =
                        // 0 picks the first id; any other method picks at random.
                        if (placement.base.rotationMethod == 0) {
                            sltPlacementId = placementIds[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % placementIds.length];
                        } else {
                            sltPlacementId = placementIds[random.nextInt(placementIds.length)];
                        }
                        try {
                            // Works on a serialized copy so that setting placementId below changes
                            // only this loader's placement; if the copy throws, the id is written
                            // into the placement from the page itself.
                            placement = UniAdsProto.AdsPlacement.parseFrom(MessageNano.toByteArray(placement));
                        } catch (final Throwable t) {
                            /* Keeps the original placement if the copy fails */
                        }
                        placement.base.placementId = sltPlacementId;
                    }
                    // Each configured priority owns a band 2^32 wide, leaving room for dynamic bid
                    // priorities in between; priority 3 becomes 3 << 32 = 12884901888.
                    long priority = (long) placement.base.priority << 32;
                    PlacementEntry<T> entry = new PlacementEntry<>(entries.size(), placement, provider, priority);
                    entry.state = RequestState.PENDING;
                    List<PlacementEntry<T>> priorityList = priorityMap.get(priority);
                    if (priorityList == null) {
                        priorityList = new ArrayList<>();
                        priorityMap.put(priority, priorityList);
                    }
                    priorityList.add(entry);
                    entries.add(entry);
                }
            }
            // Removes bands with no entries and sorts each band with EntryComparator; handleBid
            // and shouldFinish-related code read get(0) and the last element of a band, so the
            // order matters.
            for (Iterator<Map.Entry<Long, List<PlacementEntry<T>>>> it = priorityMap.entrySet().iterator(); it.hasNext(); ) {
                final Map.Entry<Long, List<PlacementEntry<T>>> kv = it.next();
                if (kv.getValue().isEmpty()) {
                    it.remove();
                } else {
                    Collections.sort(kv.getValue(), new EntryComparator());
                }
            }
            // With no usable placement the bounds stay 0; message 5 then fails the page with "No
            // loadable AdsPlacement provided".
            if (priorityMap.isEmpty()) {
                return;
            }
            long firstKey = priorityMap.firstKey();
            // The min keeps firstKey + 2^32 from overflowing when the highest key is near
            // Long.MAX_VALUE.
            this.upperBound = firstKey + Math.min(Long.MAX_VALUE - priorityMap.firstKey(), 1L << 32);
            this.topPriority = priorityMap.lastKey();
            long lastKey = priorityMap.lastKey();
            // One band below the lowest key (clamped at Long.MIN_VALUE), used for bids that price
            // under every band.
            this.bottomPriority = Math.max(lastKey, Long.MIN_VALUE + (1L << 32)) - (1L << 32);
            if (priorityMap.size() > 1) {
                // lowerEntry in this reversed map gives the band just above topPriority, i.e. the
                // second-lowest band.
                final List<PlacementEntry<T>> secondPriorityList = priorityMap.lowerEntry(topPriority).getValue();
                secondEcpm = secondPriorityList.get(secondPriorityList.size() - 1).placement.base.ecpm;
            }
        }
    }

    /**
     * Builds the common event fields for a page, then adds placement, result and error fields when
     * an entry is given; callers must call send() on the returned builder.
     */
    public final EventLogger.EventParamsBuilder createEvent(final String name, final PlacementEntry<T> entry) {
        final EventLogger.EventParamsBuilder builder = EventLogger.begin(name);
        builder.put(pageParams.u(), "id");
        builder.put(pageParams.r(), "policy_group");
        builder.put(pageParams.s(), "policy_ver");
        builder.put(adsType, "ad_type");
        builder.put(pageParams.o().name, "page_name");
        builder.put(pageParams.o().minWaitMS, "min_wait_msec");
        if (entry != null) {
            if (entry.provider != null && host.providerHandlers.get(entry.provider) != null) {
                final String platformVer = "";
                if (!TextUtils.isEmpty(platformVer)) {
                    builder.put(platformVer, "platform_ver");
                }
            }
            builder.put(entry.dynamic, "dynamic");
            builder.put(entry.sequence, "sequence");
            builder.put(entry.provider, "ad_provider");
            builder.put(entry.placement.base.placementId, "placement");
            builder.put(entry.placement.base.priority, "priority");
            builder.put(entry.placement.base.ecpm, "ecpm");
            builder.put(entry.placement.base.timeOutMS, "timeout_msec");
            // loadStartTime is 0 until a load starts or onLoaded copies the ad's load time, so
            // this can format the epoch.
            builder.put(EventLogger.dateFormat.format(new Date(entry.loadStartTime)), "load_start");
            if (entry.loadEndTime > 0) {
                builder.put(EventLogger.dateFormat.format(new Date(entry.loadEndTime)), "load_end");
            }
            builder.put(entry.state, "state");
            if (entry.ads != null) {
                builder.put(entry.ads.getProvider(), "mediated_provider");
                builder.put(Boolean.TRUE, "waterfall_result");
                builder.put(entry.fromCache, "from_cache");
                final long expire = entry.ads.getExpireTime();
                // Remaining lifetime in whole seconds, never negative: expire 95,500 ms with
                // realtime 90,000 ms gives 5.
                builder.put((int) (Math.max(0L, expire - SystemClock.elapsedRealtime()) / 1000L), "ttl_sec");
                if (entry.ads instanceof AdBase) {
                    ((AdBase) entry.ads).writeParams(builder);
                }
            }
            if (entry.errorCode != null) {
                builder.put(entry.errorCode.value, "error_code");
                if (entry.extraInfo != null) {
                    // Pushes "raw_error_" onto the builder's prefix stack and rebuilds the prefix
                    // so each extraInfo key is logged under it, then pops it so later fields are
                    // not prefixed.
                    builder.prefixes.add("raw_error_");
                    builder.prefix = builder.build();
                    for (final Map.Entry<String, Object> info : entry.extraInfo.entrySet()) {
                        builder.put(info.getValue(), info.getKey());
                    }
                    if (!builder.prefixes.isEmpty()) {
                        builder.prefixes.remove(builder.prefixes.size() - 1);
                        builder.prefix = builder.build();
                    }
                }
            }
        }
        return builder;
    }

    /**
     * Try to get a cached {@link UniAds} for specified {@link PlacementEntry}.
     * A returned (non-null) {@link UniAds} is removed from the cache and belongs to this page.
     * A cached {@link UniAds} that does not beat the bidding price is kept aside and null is returned.
     *
     * @param entry Target {@link PlacementEntry}
     * @return Cached {@link UniAds} or null
     */
    public final T takeCachedAd(final PlacementEntry<T> entry) {
        final ContextWrapper owner;
        if (pageParams.w()) {
            owner = host.app;
        } else {
            owner = pageParams.n();
        }
        final UniAds.AdsProvider provider = entry.provider;
        final String placementId = entry.placement.base.placementId;
        final AdsCache cache = host.scheduler;
        // The cache is nested provider -> placementId -> owner -> list of ads; a miss at any level
        // yields null.
        final Map byPlacement = (Map) cache.providerAds.get(provider);
        UniAds ads;
        Map byOwner;
        List cachedList;
        if (byPlacement != null && (byOwner = (Map) byPlacement.get(placementId)) != null
                && (cachedList = (List) byOwner.get(owner)) != null) {
            if (cachedList.isEmpty()) {
                ads = null;
            } else {
                // Takes the most recently added ad from the end of the list.
                ads = (UniAds) cachedList.remove(cachedList.size() - 1);
            }
            if (ads != null) {
                // The ad is also indexed by its context in activityAds or in globalAds; it is
                // removed there too so the cache no longer tracks it.
                final Context context = ads.getContext();
                if (context instanceof Activity) {
                    final HashMap activityAds = cache.activityAds;
                    final Set set = (Set) activityAds.get(context);
                    set.remove(ads);
                    if (set.isEmpty()) {
                        activityAds.remove(context);
                    }
                } else {
                    cache.globalAds.remove(ads);
                }
                SystemClock.elapsedRealtime();
                // An expired ad is recycled here and the lookup reports a miss rather than trying
                // the next cached ad.
                if (ads.isExpired()) {
                    ads.recycle();
                    ads = null;
                }
            }
            // Prunes empty levels bottom-up so the nested maps never keep empty lists or maps.
            if (cachedList.isEmpty()) {
                byOwner.remove(owner);
                if (byOwner.isEmpty()) {
                    byPlacement.remove(placementId);
                    if (byPlacement.isEmpty()) {
                        cache.providerAds.remove(provider);
                    }
                }
            }
        } else {
            ads = null;
        }
        if (ads == null) {
            return null;
        }
        // Bid floor for this placement: with a base offer price of 120, a cached ad of priority
        // 120 or less is kept aside in discardedAds and a miss is returned; without BiddingSupport
        // any ad passes.
        final BiddingSupport biddingSupport = (BiddingSupport) ((HashMap) pageParams.a).get("bidding_support_" + entry.sequence);
        if (ads.getPriority() <= (biddingSupport != null ? (int) biddingSupport.getBaseOffer().price : Integer.MIN_VALUE)) {
            discardedAds.add(ads);
            return null;
        }
        return (T) ads;
    }

    public final void handleBid(final BidCandidate<T> candidate) {
        // Until the catch-all price is known, a bid below secondEcpm cannot be placed reliably, so
        // it is queued and the RTB price request is started.
        if (!catchAllFetched && candidate.ads.getPriority() < secondEcpm) {
            requestRtbPrices();
            pendingBids.add(candidate);
            return;
        }
        // Bids without a provider or an offer are dropped without logging.
        if (candidate.provider == null || candidate.offer == null) {
            return;
        }
        UniAds ads = candidate.ads;
        // After finishing, a late bid is handed back to the host only when its ad accepts a
        // BIDDING_TIMEOUT replacement.
        if (finished) {
            Objects.toString(pageParams.u());
            if (candidate.ads.shouldReplace(BiddingSupport.BiddingResult.BIDDING_TIMEOUT, null)) {
                host.enqueueAd(ads);
            }
            return;
        }
        final long dynPriority;
        // With no bands there is nothing to compare, so the bid gets priority 0.
        if (priorityMap.isEmpty()) {
            dynPriority = 0;
        } else {
            /* Walk the priorities above the top one and find where the offered price fits */
            Long matchedPriority = null;
            // Scans bands from highest down, stopping before topPriority, and places the bid in
            // the first band whose ecpm range it reaches.
            for (final Map.Entry<Long, List<PlacementEntry<T>>> kv : priorityMap.entrySet()) {
                final long priority = kv.getKey();
                if (priority == topPriority) {
                    break;
                }
                final List<PlacementEntry<T>> priorityList = kv.getValue();
                final int highestEcpm = priorityList.get(0).placement.base.ecpm;
                final int lowestEcpm = priorityList.get(priorityList.size() - 1).placement.base.ecpm;
                final float price = candidate.offer.price;
                // Beating the band's first ecpm times maxMargin puts the bid halfway to the next
                // higher band: price 250 against ecpm 200 with margin 1.2 beats 240, so band 4 <<
                // 32 maps to (4 << 32) + 2^31.
                if (price > highestEcpm * candidate.offer.maxMargin) {
                    final long endPriority = priority == priorityMap.firstKey() ? upperBound : priorityMap.lowerKey(priority);
                    matchedPriority = priority + (endPriority - priority) / 2;
                    break;
                }
                // A price at or above the band's last ecpm times minMargin joins that band itself.
                if (price >= lowestEcpm * candidate.offer.minMargin) {
                    matchedPriority = priority;
                    break;
                }
            }
            if (matchedPriority != null) {
                dynPriority = matchedPriority;
            } else if (catchAllPrice != null) {
                final float price = candidate.offer.price;
                if (price > catchAllPrice.highestPrice * candidate.offer.maxMargin) {
                    final long endPriority = topPriority == priorityMap.firstKey() ? upperBound : priorityMap.lowerKey(topPriority);
                    dynPriority = topPriority + (endPriority - topPriority) / 2;
                } else if (price > catchAllPrice.lowestPrice * candidate.offer.minMargin) {
                    dynPriority = topPriority;
                } else {
                    dynPriority = bottomPriority;
                }
            } else if ((candidate.offer.flags & 8) == 0) {
                dynPriority = bottomPriority;
            } else {
                final long endPriority = topPriority == priorityMap.firstKey() ? upperBound : priorityMap.lowerKey(topPriority);
                dynPriority = topPriority + (endPriority - topPriority) / 2;
            }
        }
        final UniAdsProto.AdsPlacement placement = candidate.offer.placement;
        // Stores the band number in the offer's placement; a midpoint such as (4 << 32) + 2^31
        // truncates back to 4.
        placement.base.priority = (int) (dynPriority >> 32);
        // The dynamic entry is appended to entries, so its sequence is a new index that handler
        // messages can refer to.
        final PlacementEntry<T> entry = new PlacementEntry<>(entries.size(), placement, candidate.provider, dynPriority);
        entry.state = RequestState.PENDING;
        entry.dynamic = true;
        List<PlacementEntry<T>> dynPriorityList = priorityMap.get(dynPriority);
        if (dynPriorityList == null) {
            dynPriorityList = new ArrayList<>();
            priorityMap.put(dynPriority, dynPriorityList);
        }
        dynPriorityList.add(entry);
        entries.add(entry);
        // Dynamic entries use DynamicEntryComparator for the whole band, which also re-sorts the
        // static entries in it.
        Collections.sort(dynPriorityList, new DynamicEntryComparator());
        final int flags = candidate.offer.flags;
        // Flags act only on static PENDING entries of the bid's own provider: bit 1 skips all of
        // them, bit 2 only those at or below the bid's priority.
        if (flags != 0) {
            for (final PlacementEntry<T> siblingEntry : entries) {
                if (siblingEntry.state != RequestState.PENDING
                        || siblingEntry.placement.base.provider != candidate.provider.value
                        || siblingEntry.dynamic) {
                    continue;
                }
                if ((flags & 1) != 0) {
                    siblingEntry.state = RequestState.SKIPPED;
                    siblingEntry.errorCode = UniAdsErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT;
                    siblingEntry.reportPlacementResult();
                } else if ((flags & 2) != 0 && siblingEntry.priority <= dynPriority) {
                    siblingEntry.state = RequestState.SKIPPED;
                    siblingEntry.errorCode = UniAdsErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT;
                    siblingEntry.reportPlacementResult();
                }
            }
        }
        // A cached ad for the bid's placement competes with the bid ad; the one with the higher
        // priority is used and the other is recycled or kept in discardedAds.
        T dynAds = takeCachedAd(entry);
        if (dynAds != null) {
            if (dynAds.getPriority() <= candidate.ads.getPriority()) {
                dynAds.shouldReplace(BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS, ads);
                dynAds.recycle();
            } else {
                discardedAds.add(ads);
                ads = dynAds;
            }
        }
        // A bid below the band being loaded is not used now: its entry stays PENDING in its band
        // and the ad goes to host.enqueueAd.
        if (dynPriority < currentPriority) {
            entry.reportPlacementResult();
            host.enqueueAd(ads);
        } else {
            // Otherwise the bid counts as a loaded placement in the current or a higher band, and
            // the waterfall may finish at once.
            entry.onLoaded((T) ads);
            if (!shouldFinish()) {
                return;
            }
            finished = true;
            finishLoad();
        }
    }

    public final void requestRtbPrices() {
        // Runs at most once per loader; later calls, including those from handleBid and message 8
        // with no callback, return here.
        if (rtbRequested) {
            return;
        }
        rtbRequested = true;
        final RtbAdsProvider rtbProvider = (RtbAdsProvider) host.providerHandlers.get(UniAds.AdsProvider.RTB);
        if (rtbProvider != null) {
            // Only the placement ids of the lowest band (topPriority) are sent to price the
            // catch-all.
            final List<PlacementEntry<T>> topPriorityList = priorityMap.get(topPriority);
            final String[] ids = new String[topPriorityList.size()];
            for (int i = 0; i < topPriorityList.size(); i++) {
                ids[i] = topPriorityList.get(i).placement.base.placementId;
            }
            rtbProvider.requestCatchAllPrice(pageParams.o().name, ids, new PriceCallbackAdapter(handler));
        } else {
            // Without an RTB provider the price is treated as unknown, which releases any deferred
            // bids immediately.
            onRtbPrices(null);
        }
    }

    public final void onRtbPrices(final RTBProto.RTBCatchAllPriceResponse priceResponse) {
        if (!catchAllFetched) {
            // The flag is set before replaying so handleBid places each deferred bid instead of
            // adding it back to pendingBids while it is being iterated.
            catchAllFetched = true;
            catchAllPrice = priceResponse;
            for (final BidCandidate<T> pendingBid : pendingBids) {
                handleBid(pendingBid);
            }
            pendingBids.clear();
        }
    }

    /**
     * Checks whether a dynamic placement at or above the current priority is still pending or
     * loading, before any loaded placement is met.
     *
     * @return Must wait for a dynamic placement or not
     */
    public final boolean isResolved() {
        // Returns true when the loader must still wait: walking bands from the highest down to
        // currentPriority, the first dynamic entry found still PENDING or LOADING means wait,
        // while a loaded dynamic entry, or a loaded static entry in the current band, means no
        // wait.
        for (final Map.Entry<Long, List<PlacementEntry<T>>> kv : priorityMap.entrySet()) {
            final long priority = kv.getKey();
            if (priority < currentPriority) {
                break;
            }
            // In the current band a loaded static entry is checked first, so it ends the wait even
            // if a dynamic entry in that band is still loading.
            if (priority == currentPriority) {
                for (final PlacementEntry<T> entry : kv.getValue()) {
                    if (!entry.dynamic && (entry.state == RequestState.LOADED || entry.state == RequestState.SELECTED)) {
                        return false;
                    }
                }
            }
            // Entries in bands above the current one are checked only for dynamic ones; static
            // entries there were already decided when the waterfall passed them.
            for (final PlacementEntry<T> entry : kv.getValue()) {
                if (entry.dynamic) {
                    if (entry.state == RequestState.LOADED || entry.state == RequestState.SELECTED) {
                        return false;
                    }
                    if (entry.state == RequestState.PENDING || entry.state == RequestState.LOADING) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Is it allowed to load ads with next lower priority, i.e. no placement of the current
     * priority is pending or loading any more.
     *
     * @return May load next lower priority or not
     */
    public final boolean canAdvancePriority() {
        // A pending dynamic entry in a higher band blocks moving down.
        if (isResolved()) {
            return false;
        }
        // A band with no list counts as finished.
        final List<PlacementEntry<T>> entryList = priorityMap.get(currentPriority);
        if (entryList == null) {
            return true;
        }
        for (final PlacementEntry<T> entry : entryList) {
            if (entry.state == RequestState.PENDING || entry.state == RequestState.LOADING) {
                return false;
            }
        }
        return true;
    }

    /**
     * The current priority is done when it is empty, or when a placement is loaded and either
     * the minimum wait time has passed or its eCPM is not below any pending or loading one.
     *
     * @return Is current priority fully resolved
     */
    public final boolean shouldFinish() {
        if (isResolved()) {
            return false;
        }
        final List<PlacementEntry<T>> entryList = priorityMap.get(currentPriority);
        // An empty current band finishes the page; finishLoad then selects any loaded entry from
        // any band.
        if (entryList == null || entryList.isEmpty()) {
            return true;
        }
        // -1 marks a state with no entry; FAILED, SKIPPED and SELECTED entries are ignored.
        int pendingEcpm = -1, loadingEcpm = -1, loadedEcpm = -1;
        for (final PlacementEntry<T> entry : entryList) {
            if (entry.state == RequestState.PENDING) {
                pendingEcpm = Math.max(pendingEcpm, entry.placement.base.ecpm);
            } else if (entry.state == RequestState.LOADING) {
                loadingEcpm = Math.max(loadingEcpm, entry.placement.base.ecpm);
            } else if (entry.state == RequestState.LOADED) {
                loadedEcpm = Math.max(loadedEcpm, entry.placement.base.ecpm);
            }
        }
        // Before minWaitMS the best loaded ecpm must match every pending and loading one: loaded
        // 150 with 200 loading keeps waiting, loaded 250 finishes; after minWaitMS any loaded
        // entry finishes.
        final long elapsed = SystemClock.elapsedRealtime() - startTime;
        if (elapsed >= pageParams.o().minWaitMS) {
            return loadedEcpm >= 0;
        }
        return loadedEcpm >= 0 && loadedEcpm >= pendingEcpm && loadedEcpm >= loadingEcpm;
    }

    public final synchronized void requestBidding() {
        if (destroyed) {
            return;
        }
        // Guards against a second request and freezes setActivity and putExtra for this loader.
        destroyed = true;
        // Starts the interceptor check with timeout -1, a negative value that later means no page
        // timeout message is scheduled.
        handler.obtainMessage(10, -1L).sendToTarget();
    }

    public final void reportPageResult(final String err) {
        PlacementEntry<T> winnerEntry = null;
        // SELECTED is set only by finishLoad or peek mode; without one the page result is logged
        // as a failure.
        for (final PlacementEntry<T> entry : entries) {
            if (entry.state == RequestState.SELECTED) {
                winnerEntry = entry;
                break;
            }
        }
        final EventLogger.EventParamsBuilder builder = createEvent("event_ad_page_result", winnerEntry);
        builder.put(entries.size(), "placements");
        builder.put(SystemClock.elapsedRealtime() - startTime, "load_time");
        if (winnerEntry == null) {
            builder.put(Boolean.FALSE, "waterfall_result");
            if (err != null) {
                builder.put(err, "extra_info");
            }
        }
        builder.send();
    }

    public final void finishLoad() {
        // Walks bands from highest down, so the first LOADED entry with an ad in the highest band
        // wins; all still PENDING entries become SKIPPED.
        for (final Map.Entry<Long, List<PlacementEntry<T>>> kv : priorityMap.entrySet()) {
            for (final PlacementEntry<T> entry : kv.getValue()) {
                if (selectedEntry == null && entry.ads != null && entry.state == RequestState.LOADED) {
                    selectedEntry = entry;
                    entry.state = RequestState.SELECTED;
                } else if (entry.state == RequestState.PENDING) {
                    entry.state = RequestState.SKIPPED;
                }
            }
        }
        if (selectedEntry != null) {
            // The winner's show() is called here, before listeners are notified.
            selectedEntry.ads.show();
        }
        reportPageResult(null);
        host.notifyListeners(adsType, pageParams.o(), selectedEntry != null ? selectedEntry.ads : null);
        // With a listener the winner is wrapped in LoadedAds; without one the winner goes to
        // host.enqueueAd.
        final AdLoadListener<T> listener = pageParams.q();
        if (listener != null) {
            if (selectedEntry != null) {
                listener.onLoaded(new LoadedAds<>(pageParams, handler, selectedEntry.ads));
            } else {
                listener.onFailed();
            }
        } else if (selectedEntry != null && selectedEntry.ads != null) {
            host.enqueueAd(selectedEntry.ads);
        }
        for (final Map.Entry<Long, List<PlacementEntry<T>>> kv : priorityMap.entrySet()) {
            for (final PlacementEntry<T> entry : kv.getValue()) {
                if (entry != selectedEntry) {
                    if (entry.ads != null) {
                        // Each losing ad is offered back to the host when it accepts a
                        // LOSE_TO_HIGHER_BIDS replacement, except ads that came from the cache.
                        if (entry.ads.shouldReplace(BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS, selectedEntry != null ? selectedEntry.ads : null) && !entry.fromCache) {
                            host.enqueueAd(entry.ads);
                        }
                    }
                }
                // Every placement with BiddingSupport hears the outcome: the winner gets
                // onBidRelease, losers get the winner's priority and bid provider, or 0 and null
                // if nothing won.
                final BiddingSupport support = pageParams.p(entry.sequence);
                if (support != null) {
                    if (entry == selectedEntry) {
                        support.onBidRelease(host.app);
                    } else if (selectedEntry == null) {
                        support.onBidResult(host.app, BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS, 0, null);
                    } else {
                        support.onBidResult(host.app, BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS, selectedEntry.ads.getPriority(), selectedEntry.ads.getBidProvider());
                    }
                }
            }
        }
        // Ads set aside during the load get the same replacement check as losing placements.
        for (final UniAds ads : discardedAds) {
            if (ads.shouldReplace(BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS, selectedEntry != null ? selectedEntry.ads : null)) {
                host.enqueueAd(ads);
            }
        }
        discardedAds.clear();
    }

    public final void loadNextPriority() {
        // Precondition: currentPriority must be a key of priorityMap; callers set it from firstKey
        // or higherKey.
        final List<PlacementEntry<T>> entryList = priorityMap.get(currentPriority);
        /* First pass, try get ads from cache */
        for (final PlacementEntry<T> entry : entryList) {
            // First pass: cached ads are tried for every non-skipped entry, and the page can
            // finish on a cached ad before any provider is asked.
            if (entry.state == RequestState.SKIPPED) {
                continue;
            }
            final T ads = takeCachedAd(entry);
            if (ads != null) {
                entry.fromCache = true;
                entry.onLoaded(ads);
                if (shouldFinish()) {
                    finished = true;
                    finishLoad();
                    return;
                }
            }
        }
        final ArrayList<PlacementEntry<T>> placementsToLoad = new ArrayList<>();
        // Second pass: entries with loadMode 0 are grouped by provider so only one per provider is
        // loaded.
        final HashMap<UniAds.AdsProvider, List<PlacementEntry<T>>> providerOdds = new HashMap<>();
        final Random rand = new Random();
        /* Second pass, pick the placements to load */
        for (final PlacementEntry<T> entry : entryList) {
            if (entry.state == RequestState.SKIPPED) {
                continue;
            }
            final int loadMode = entry.placement.base.loadMode;
            if (loadMode == 0) {
                /* One placement per provider is picked at random */
                List<PlacementEntry<T>> odds = providerOdds.get(entry.provider);
                if (odds == null) {
                    odds = new ArrayList<>();
                    providerOdds.put(entry.provider, odds);
                }
                odds.add(entry);
            } else {
                /* loadMode is the load chance in percent */
                final int hit = rand.nextInt(100);
                // hit is 0..99, so loadMode 30 passes for hits 0..29, a 30% chance; entries that
                // miss are skipped with MISS_HIT.
                if (hit + 1 <= loadMode) {
                    placementsToLoad.add(entry);
                } else {
                    entry.state = RequestState.SKIPPED;
                    entry.errorCode = UniAdsErrorCode.MISS_HIT;
                    entry.reportPlacementResult();
                }
            }
        }
        for (final Map.Entry<UniAds.AdsProvider, List<PlacementEntry<T>>> kv : providerOdds.entrySet()) {
            final List<PlacementEntry<T>> odds = kv.getValue();
            // One entry per provider group is picked uniformly at random; the rest are skipped
            // with MISS_HIT.
            final int hit = rand.nextInt(odds.size());
            for (int i = 0; i < odds.size(); i++) {
                final PlacementEntry<T> entry = odds.get(i);
                if (i == hit) {
                    placementsToLoad.add(entry);
                } else {
                    entry.state = RequestState.SKIPPED;
                    entry.errorCode = UniAdsErrorCode.MISS_HIT;
                    entry.reportPlacementResult();
                }
            }
        }
        // The chosen entries are started in EntryComparator order.
        Collections.sort(placementsToLoad, new EntryComparator());
        boolean anyStarted = false;
        /* Third pass, trigger AdsPlacement loaders */
        for (final PlacementEntry<T> entry : placementsToLoad) {
            // Entries already holding an ad from the cache are not loaded again.
            if (entry.ads != null) {
                continue;
            }
            entry.state = RequestState.LOADING;
            entry.loadStartTime = System.currentTimeMillis();
            final UniAdsProto.AdsPlacement placement = entry.placement;
            final String placementId = placement.base.placementId;
            final AdProviderBase provider = host.providerHandlers.get(entry.provider);
            // When the provider is not registered or loadAd returns false, the entry fails at once
            // and its BiddingSupport, if any, is told OTHER_FAILURE.
            if (provider == null) {
                entry.state = RequestState.FAILED;
                entry.errorCode = UniAdsErrorCode.INTERNAL_ERROR;
                entry.extraInfo = MoreMaps.of("message", String.format(Locale.US, "Specified AdsPlatform %1$s is not supported", entry.provider));
                entry.loadEndTime = System.currentTimeMillis();
                entry.reportPlacementResult();
            } else if (!provider.loadAd(adsType, pageParams, entry.placement, entry.sequence, handler)) {
                entry.state = RequestState.FAILED;
                entry.errorCode = UniAdsErrorCode.INTERNAL_ERROR;
                entry.extraInfo = MoreMaps.of("message", String.format(Locale.ROOT, "AdsPlatform %1$s has problem loading AdsType %2$s placement %3$s", entry.provider, adsType, placementId));
                entry.loadEndTime = System.currentTimeMillis();
                entry.reportPlacementResult();
            } else {
                // A per-placement timeout posts message 3 with the entry's sequence; a timeout of
                // 0 or less leaves the load to the page timeout.
                if (entry.placement.base.timeOutMS > 0) {
                    handler.sendMessageDelayed(handler.obtainMessage(3, entry.sequence, 0), entry.placement.base.timeOutMS);
                }
                anyStarted = true;
                continue;
            }
            final BiddingSupport support = pageParams.p(entry.sequence);
            if (support != null) {
                support.onBidResult(host.app, BiddingSupport.BiddingResult.OTHER_FAILURE, 0, null);
            }
        }
        // If no provider load started, nothing would send a message for this band, so the
        // waterfall moves to the next band here.
        if (shouldFinish()) {
            finished = true;
            finishLoad();
        } else if (!anyStarted) {
            advancePriority();
        }
    }

    public final void advancePriority() {
        // higherKey in the reversed map is the next numerically lower band; loadNextPriority may
        // call back here, recursing through empty or failed bands.
        final Long nextPriority = priorityMap.higherKey(currentPriority);
        if (nextPriority != null) {
            currentPriority = nextPriority;
            loadNextPriority();
        } else {
            // Past the lowest band, currentPriority becomes Long.MIN_VALUE so isResolved considers
            // every band, and loading ends unless a dynamic entry is still waiting.
            currentPriority = Long.MIN_VALUE;
            if (!isResolved()) {
                finished = true;
                finishLoad();
            }
        }
    }

    public final synchronized void setActivity(final Activity activity) {
        if (destroyed) {
            return;
        }
        // A null activity removes it from the request parameters.
        if (activity != null) {
            ((HashMap) pageParams.a).put("activity", activity);
        } else {
            ((HashMap) pageParams.a).remove("activity");
        }
    }

    public final synchronized void putExtra(final Object o, final String key) {
        if (destroyed) {
            return;
        }
        // A value is stored only if its key is in UniAdsExtensions.registry and the value is an
        // instance of the registered class; otherwise it is ignored, while a null value removes
        // the key whatever it is.
        if (o != null) {
            final Class<?> valueClazz = (Class<?>) UniAdsExtensions.registry.get(key);
            if (valueClazz != null) {
                if (valueClazz.isInstance(o)) {
                    ((HashMap) pageParams.a).put(key, o);
                } else {
                    o.toString();
                    valueClazz.toString();
                }
            }
        } else {
            ((HashMap) pageParams.a).remove(key);
        }
    }

    /**
     * One real-time bid: the provider, its offer with price, margins, flags and placement, and the
     * ad behind it.
     */
    public static final class BidCandidate<T extends UniAds> {

        public final UniAds.AdsProvider provider;
        public final RTBProto.BaseRTBOffer offer;
        public final AdBase ads;

        public BidCandidate(final UniAds.AdsProvider provider, final RTBProto.BaseRTBOffer offer, final AdBase ads) {
            this.provider = provider;
            this.offer = offer;
            this.ads = ads;
        }
    }

    /**
     * One placement's state in the waterfall; inner to the loader so reportPlacementResult can use
     * its createEvent and page fields.
     */
    public final class PlacementEntry<T extends UniAds> {

        /**
         * Index of this entry in entries; handler messages and BiddingSupport keys use it.
         */
        public final int sequence;
        public final UniAdsProto.AdsPlacement placement;
        public final UniAds.AdsProvider provider;
        /**
         * Band value: configured priority << 32 for static entries, or the computed value for
         * dynamic ones.
         */
        public final long priority;
        public long loadStartTime;
        public long loadEndTime;
        public RequestState state;
        public UniAdsErrorCode errorCode;
        public Map<String, Object> extraInfo;
        public T ads;
        public boolean fromCache;
        public boolean dynamic;

        public PlacementEntry(final int sequence, final UniAdsProto.AdsPlacement placement, final UniAds.AdsProvider provider, final long priority) {
            this.sequence = sequence;
            this.placement = placement;
            this.provider = provider;
            System.currentTimeMillis();
            this.priority = priority;
        }

        public final void onLoaded(final T ads) {
            state = RequestState.LOADED;
            this.ads = ads;
            // The start time is replaced with the ad's own load time, so cached ads report when
            // they were originally loaded.
            loadStartTime = ads.getLoadTime();
            loadEndTime = System.currentTimeMillis();
            // Dynamic entries take the ad's priority as ecpm, so shouldFinish compares them by
            // their bid.
            if (dynamic) {
                placement.base.ecpm = ads.getPriority();
            }
            reportPlacementResult();
        }

        public final void reportPlacementResult() {
            createEvent("event_ad_placement_result", (PlacementEntry) this).send();
        }
    }

    /**
     * Listener registered for a preloading request so a later request for the same page and type
     * can take it over through callback; it forwards to callback if one was set, and releases a
     * loaded holder when none was.
     */
    public static final class PendingCallback<T extends UniAds> implements AdLoadListener<T> {

        /**
         * Page name -> pending callbacks; each entry removes itself in unregister, and empty sets
         * are pruned.
         */
        public static final HashMap<String, Set<PendingCallback>> pendingByPage = new HashMap<>();

        public final com.zenralix.uniads.AdsRequestParams pageParams;
        public final String pageName;
        public final UniAds.AdsType adsType;
        public final WaterfallAdsLoader<T>.LoaderHandler handler;
        public AdLoadListener<T> callback;

        public PendingCallback(final UniAds.AdsType adsType, final com.zenralix.uniads.AdsRequestParams pageParams, final WaterfallAdsLoader<T>.LoaderHandler handler) {
            this.pageParams = pageParams;
            this.handler = handler;
            this.pageName = pageParams.o().name;
            this.adsType = adsType;
        }

        @Override
        public final void onLoaded(final AdsHolder<T> holder) {
            if (callback != null) {
                callback.onLoaded(holder);
            } else {
                holder.release();
            }
            unregister();
        }

        @Override
        public final void onFailed() {
            if (callback != null) {
                callback.onFailed();
            }
            unregister();
        }

        /**
         * Removes this callback and drops the page's set when it becomes empty; calling it again
         * has no effect.
         */
        public final void unregister() {
            final Set<PendingCallback> perType = pendingByPage.get(pageName);
            if (perType != null) {
                perType.remove(this);
                if (perType.isEmpty()) {
                    pendingByPage.remove(pageName);
                }
            }
        }
    }

    public final class LoaderHandler extends Handler {

        public LoaderHandler() {
            // Bound to the main looper, so every message and the loader state changes they make
            // run on the main thread one at a time.
            super(Looper.getMainLooper());
        }

        /**
         * Reports a failure for a sequence as message 2, with the error code value in arg2.
         */
        public final void sendFailure(final int sequence, final UniAdsErrorCode errorCode, final HashMap extraInfo) {
            obtainMessage(2, sequence, errorCode.value, extraInfo).sendToTarget();
        }

        /**
         * Message 8 with no obj makes the loader start its RTB price request, subject to the
         * once-only guard.
         */
        public final void requestRtbRefresh() {
            obtainMessage(8).sendToTarget();
        }

        @Override
        public final void handleMessage(final Message msg) {
            switch (msg.what) {
                case 1: {
                    /* Placement loaded */
                    final T ads = (T) msg.obj;
                    // Sequences outside entries are ignored.
                    if (msg.arg1 < 0 || msg.arg1 >= entries.size()) {
                        break;
                    }
                    final PlacementEntry<T> entry = entries.get(msg.arg1);
                    // A load that arrives after finishing is recorded and logged, and the ad is
                    // offered back to the host when it accepts a BIDDING_TIMEOUT replacement.
                    if (finished) {
                        entry.onLoaded(ads);
                        if (ads.shouldReplace(BiddingSupport.BiddingResult.BIDDING_TIMEOUT, null)) {
                            host.enqueueAd(ads);
                        }
                        break;
                    }
                    // An ad from a band above currentPriority outranks everything still loading
                    // below it, so the page finishes at once.
                    if (entry.priority > currentPriority) {
                        /* A higher priority placement arrived after the waterfall moved on */
                        entry.onLoaded(ads);
                        finished = true;
                        finishLoad();
                        break;
                    }
                    entry.onLoaded(ads);
                    if (shouldFinish()) {
                        finished = true;
                        finishLoad();
                    } else if (canAdvancePriority()) {
                        advancePriority();
                    }
                    break;
                }
                case 2: {
                    /* Placement failed */
                    final UniAdsErrorCode errorCode = UniAdsErrorCode.valueOf(msg.arg2);
                    final Map<String, Object> extraInfo = (Map<String, Object>) msg.obj;
                    if (msg.arg1 < 0 || msg.arg1 >= entries.size()) {
                        break;
                    }
                    final PlacementEntry<T> entry = entries.get(msg.arg1);
                    entry.state = RequestState.FAILED;
                    entry.errorCode = errorCode;
                    entry.extraInfo = extraInfo;
                    entry.loadEndTime = System.currentTimeMillis();
                    entry.reportPlacementResult();
                    // The failure is always logged, but only a failure in the current band, before
                    // finishing, can move the waterfall on.
                    if (finished) {
                        break;
                    }
                    if (entry.priority != currentPriority) {
                        break;
                    }
                    if (shouldFinish()) {
                        finished = true;
                        finishLoad();
                    } else if (canAdvancePriority()) {
                        advancePriority();
                    }
                    break;
                }
                case 3: {
                    /* Placement load timed out */
                    if (msg.arg1 >= 0 && msg.arg1 < entries.size()) {
                        final PlacementEntry<T> entry = entries.get(msg.arg1);
                        // Only an entry still LOADING times out; one that already loaded or failed
                        // keeps its result.
                        if (!finished && entry.state == RequestState.LOADING) {
                            entry.state = RequestState.FAILED;
                            entry.errorCode = UniAdsErrorCode.TIMEOUT;
                            entry.extraInfo = MoreMaps.of("message", String.format(Locale.US, "AdsPlatform %1$s placement %2$s load timed out", entry.provider, entry.placement.base.placementId));
                            entry.loadEndTime = System.currentTimeMillis();
                            entry.reportPlacementResult();
                            if (shouldFinish()) {
                                finished = true;
                                finishLoad();
                            } else if (canAdvancePriority()) {
                                advancePriority();
                            }
                        }
                    }
                    break;
                }
                case 4: {
                    /* Page load timeout reached, finish with what has loaded */
                    if (!finished) {
                        finished = true;
                        finishLoad();
                    }
                    break;
                }
                case 5: {
                    /* Begin load, obj is the page timeout */
                    final Long timeOut = (Long) msg.obj;
                    final long timeOutMS = timeOut;
                    // A request with callback set first looks for a pending preloading callback of
                    // the same page and type to take over; with timeout 0 or no match it loads
                    // normally below.
                    if (((HashMap) pageParams.a).containsKey("callback")) {
                        if (timeOutMS != 0) {
                            final String pageName = pageParams.o().name;
                            final Set<PendingCallback> perType = PendingCallback.pendingByPage.get(pageName);
                            PendingCallback pendingCallback = null;
                            if (perType != null) {
                                for (final PendingCallback pending : perType) {
                                    if (pending.adsType == adsType) {
                                        pendingCallback = pending;
                                        perType.remove(pending);
                                        break;
                                    }
                                }
                                if (perType.isEmpty()) {
                                    PendingCallback.pendingByPage.remove(pageName);
                                }
                            }
                            if (pendingCallback != null) {
                                // The pending request receives this request's parameters but keeps
                                // its own uuid, config version and group.
                                final com.zenralix.uniads.AdsRequestParams target = pendingCallback.pageParams;
                                final UUID uuid = target.u();
                                final int configVer = target.s();
                                final int configGroup = target.r();
                                final HashMap targetParams = (HashMap) target.a;
                                targetParams.clear();
                                targetParams.putAll((HashMap) pageParams.a);
                                ((HashMap) target.a).put("uuid", uuid);
                                ((HashMap) target.a).put("config_ver", configVer);
                                ((HashMap) target.a).put("config_group", configGroup);
                                pendingCallback.callback = pageParams.q();
                                // The adopted request's page timeout restarts from now with this
                                // request's timeout, and this loader stops without loading.
                                pendingCallback.handler.removeMessages(4);
                                if (timeOutMS > 0) {
                                    pendingCallback.handler.sendEmptyMessageDelayed(4, timeOutMS);
                                }
                                pendingCallback.unregister();
                                finished = true;
                                currentPriority = Long.MIN_VALUE;
                                break;
                            }
                        }
                    } else {
                        // A timeout of 0 means peek, which needs a callback; preloading with it is
                        // rejected and only the page result is logged.
                        if (timeOutMS == 0) {
                            finished = true;
                            currentPriority = Long.MIN_VALUE;
                            reportPageResult("Peeking is unsupported in preload mode");
                            break;
                        }
                        // Only one preload per page and ads type is kept pending; a duplicate ends
                        // silently.
                        final Set<PendingCallback> perType = PendingCallback.pendingByPage.get(pageParams.o().name);
                        boolean pending = false;
                        if (perType != null) {
                            for (final PendingCallback callback : perType) {
                                if (callback.adsType == adsType) {
                                    pending = true;
                                    break;
                                }
                            }
                        }
                        if (pending) {
                            /* An async request of this type is already pending */
                            finished = true;
                            currentPriority = Long.MIN_VALUE;
                            break;
                        }
                        // Registers this preload so a later request can adopt it, and stores it as
                        // this request's callback.
                        Set<PendingCallback> pendingCallbacks = PendingCallback.pendingByPage.get(pageParams.o().name);
                        if (pendingCallbacks == null) {
                            pendingCallbacks = new HashSet<>();
                            PendingCallback.pendingByPage.put(pageParams.o().name, pendingCallbacks);
                        }
                        final PendingCallback<T> pendingCallback = new PendingCallback<>(adsType, pageParams, handler);
                        pendingCallbacks.add(pendingCallback);
                        ((HashMap) pageParams.a).put("callback", pendingCallback);
                    }
                    finished = false;
                    startTime = SystemClock.elapsedRealtime();
                    final EventLogger.EventParamsBuilder builder = EventLogger.begin("event_ad_page_start");
                    builder.put(pageParams.r(), "policy_group");
                    builder.put(pageParams.s(), "policy_ver");
                    builder.put(pageParams.u(), "id");
                    builder.put(adsType, "ad_type");
                    builder.put(pageParams.o().name, "page_name");
                    builder.put(pageParams.o().minWaitMS, "min_wait_msec");
                    builder.put(timeOut, "timeout_msec");
                    builder.put(entries.size(), "placements");
                    // requireNonNull throws if width or height is missing from the request
                    // parameters.
                    builder.put(Objects.requireNonNull((Integer) ((HashMap) pageParams.a).get("width")), "pref_width");
                    builder.put(Objects.requireNonNull((Integer) ((HashMap) pageParams.a).get("height")), "pref_height");
                    builder.put(EventLogger.dateFormat.format(new Date()), "load_start");
                    builder.send();
                    if (priorityMap.isEmpty()) {
                        host.notifyListeners(adsType, pageParams.o(), null);
                        final AdLoadListener<T> listener = pageParams.q();
                        if (listener != null) {
                            listener.onFailed();
                        }
                        reportPageResult("No loadable AdsPlacement provided");
                    } else if (pageParams.n() == null && !pageParams.w()) {
                        host.notifyListeners(adsType, pageParams.o(), null);
                        final AdLoadListener<T> listener = pageParams.q();
                        if (listener != null) {
                            listener.onFailed();
                        }
                        reportPageResult("AdsType " + adsType + " requires ActivityScope, but not provided by caller");
                    } else {
                        // Peek mode: the first band entry with a usable cached ad is selected,
                        // every other entry is skipped, and no provider load starts.
                        if (timeOutMS == 0) {
                            /* Peek mode: only cached ads are used */
                            finished = true;
                            currentPriority = Long.MIN_VALUE;
                            final AdLoadListener<T> listener = pageParams.q();
                            PlacementEntry<T> cached = null;
                            for (final Map.Entry<Long, List<PlacementEntry<T>>> kv : priorityMap.entrySet()) {
                                for (final PlacementEntry<T> entry : kv.getValue()) {
                                    if (cached == null) {
                                        final T ads = takeCachedAd(entry);
                                        if (ads != null) {
                                            entry.fromCache = true;
                                            entry.onLoaded(ads);
                                            entry.state = RequestState.SELECTED;
                                            cached = entry;
                                        } else {
                                            entry.state = RequestState.SKIPPED;
                                        }
                                    } else {
                                        entry.state = RequestState.SKIPPED;
                                    }
                                }
                            }
                            host.notifyListeners(adsType, pageParams.o(), cached != null ? cached.ads : null);
                            if (cached != null) {
                                listener.onLoaded(new LoadedAds<>(pageParams, handler, cached.ads));
                            } else {
                                listener.onFailed();
                            }
                            reportPageResult(null);
                            break;
                        }
                        // A negative timeout, such as the -1 sent by requestBidding, schedules no
                        // page timeout.
                        if (timeOutMS > 0) {
                            handler.sendEmptyMessageDelayed(4, timeOutMS);
                        }
                        // Loading starts at the numerically highest band.
                        currentPriority = priorityMap.firstKey();
                        loadNextPriority();
                    }
                    break;
                }
                case 6: {
                    /* Bid received */
                    final BidCandidate<T> candidate = (BidCandidate<T>) msg.obj;
                    handleBid(candidate);
                    break;
                }
                case 7: {
                    /* Placement skipped */
                    final UniAdsErrorCode errorCode = (UniAdsErrorCode) msg.obj;
                    // arg1 is the sequence and obj the error code to record.
                    if (msg.arg1 < 0 || msg.arg1 >= entries.size()) {
                        break;
                    }
                    final PlacementEntry<T> entry = entries.get(msg.arg1);
                    // Only entries not yet decided can be skipped; loaded, failed or selected
                    // entries keep their state.
                    if (entry.state == RequestState.LOADING || entry.state == RequestState.PENDING) {
                        entry.state = RequestState.SKIPPED;
                        entry.errorCode = errorCode;
                        entry.reportPlacementResult();
                        if (finished) {
                            break;
                        }
                        if (shouldFinish()) {
                            finished = true;
                            finishLoad();
                        } else if (canAdvancePriority()) {
                            advancePriority();
                        }
                    }
                    break;
                }
                case 8: {
                    /* RTB catch-all price request */
                    if (msg.obj == null) {
                        requestRtbPrices();
                    } else {
                        final RtbAdsProvider.PriceCallback callback = (RtbAdsProvider.PriceCallback) msg.obj;
                        final RtbAdsProvider rtbProvider = (RtbAdsProvider) host.providerHandlers.get(UniAds.AdsProvider.RTB);
                        if (rtbProvider != null) {
                            final List<PlacementEntry<T>> topPriorityList = priorityMap.get(topPriority);
                            final String[] ids = new String[topPriorityList.size()];
                            for (int i = 0; i < topPriorityList.size(); i++) {
                                ids[i] = topPriorityList.get(i).placement.base.placementId;
                            }
                            rtbProvider.requestCatchAllPrice(pageParams.o().name, ids, callback);
                        } else {
                            callback.onPriceReceived(null);
                        }
                    }
                    break;
                }
                case 9: {
                    onRtbPrices((RTBProto.RTBCatchAllPriceResponse) msg.obj);
                    break;
                }
                case 10: {
                    /* Ask the registered interceptors whether the load may start */
                    final long timeOutMS = (Long) msg.obj;
                    final LoadGateCallback gate = new LoadGateCallback(WaterfallAdsLoader.this, timeOutMS);
                    pageParams.o();
                    final ArrayList<LoadInterceptor> interceptors;
                    // Copies the interceptors under their lock so the checks run on a stable list
                    // while others may change it.
                    synchronized (host.interceptors) {
                        interceptors = new ArrayList<>(host.interceptors);
                    }
                    // With no interceptors the gate opens at once.
                    if (interceptors.isEmpty()) {
                        gate.onLoaded();
                        break;
                    }
                    // A single interceptor gets the gate directly. Several interceptors share one
                    // LoaderCallback built with their count.
                    if (interceptors.size() == 1) {
                        interceptors.get(0).check(gate);
                        break;
                    }
                    final LoaderCallback multiCallback = new LoaderCallback(interceptors.size(), gate);
                    for (final LoadInterceptor interceptor : interceptors) {
                        interceptor.check(multiCallback);
                    }
                    break;
                }
                case 11: {
                    /* Load request denied */
                    final String reason = msg.obj != null ? (String) msg.obj : null;
                    finished = true;
                    final EventLogger.EventParamsBuilder builder = EventLogger.begin("event_ad_page_start_failed");
                    builder.put(pageParams.o().name, "page_name");
                    builder.put("AdsLoadRequest denied: reason " + (TextUtils.isEmpty(reason) ? "unknown" : reason), "extra_info");
                    builder.put(host.policyGroup(), "policy_group");
                    builder.put((int) host.policyVersion, "policy_ver");
                    builder.send();
                    final AdLoadListener<T> listener = pageParams.q();
                    if (listener != null) {
                        listener.onFailed();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Placement states; toString gives the lowercase name, which is what events show for a state.
     */
    public enum RequestState {
        PENDING("pending"),
        LOADING("loading"),
        LOADED("loaded"),
        FAILED("failed"),
        SKIPPED("skipped"),
        SELECTED("selected");

        public final String name;

        RequestState(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
