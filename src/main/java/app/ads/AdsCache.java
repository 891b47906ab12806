/*
 * Tracks loaded ads and recycles them when they are dropped. The same ads are indexed three ways:
 * providerAds nests bid provider, placement id and context down to a list of ads; activityAds maps
 * each Activity to its ads; globalAds holds ads whose context is not an Activity. register writes
 * only providerAds. The cleanup handler and the activity-destroyed callback both run on the main
 * thread, take no locks, and remove ads from the indexes before recycling them.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.PlaceholderActivity;
import com.brivono.finder.torres.App;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdsCache {
    /**
     * The key is the Activity and the value is the Set of its ads; a set is removed once it is
     * empty.
     */
    public final HashMap activityAds = new HashMap();
    public final HashSet globalAds = new HashSet();
    /**
     * Not final because the expired-ad purge replaces it with a rebuilt map.
     */
    public HashMap providerAds = new HashMap();
    // 1: drop all ads of a provider; 2: drop the ads of one placement; 3: purge expired ads
    public final Handler cleanupHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public final void handleMessage(Message msg) {

            AdsCache adsCache = AdsCache.this;
            // msg.obj holds a UniAds.AdsProvider for what 1 and a CacheKey for what 2; what 3
            // reads no obj, and any other what is ignored.
            switch (msg.what) {
                case 1: {
                    UniAds.AdsProvider provider = (UniAds.AdsProvider) msg.obj;
                    // Removing the provider entry first detaches its whole subtree; each ad is
                    // then dropped from whichever of activityAds or globalAds holds it, and then
                    // recycled.
                    Map providerSet = (Map) adsCache.providerAds.remove(provider);
                    if (providerSet != null) {
                        for (Map placementSet : (Collection<Map>) providerSet.values()) {
                            Iterator listIterator = placementSet.values().iterator();
                            while (listIterator.hasNext()) {
                                for (UniAds ad : (List<UniAds>) listIterator.next()) {
                                    Context context = ad.getContext();
                                    if (context instanceof Activity) {
                                        // Activity sets left empty are deleted, so activityAds
                                        // keeps no empty entries.
                                        Set adSet = (Set) adsCache.activityAds.get(context);
                                        if (adSet != null) {
                                            adSet.remove(ad);
                                            if (adSet.isEmpty()) {
                                                adsCache.activityAds.remove(context);
                                            }
                                        }
                                    } else {
                                        adsCache.globalAds.remove(ad);
                                    }
                                    ad.recycle();
                                }
                            }
                        }
                    }
                    return;
                }
                case 2: {
                    CacheKey key = (CacheKey) msg.obj;
                    UniAds.AdsProvider provider = key.provider;
                    Map providerSet = (Map) adsCache.providerAds.get(provider);
                    // With nothing cached for the provider there is nothing to drop.
                    if (providerSet == null) {
                        return;
                    }

                    Map placementSet = (Map) providerSet.remove(key.placementId);
                    if (placementSet != null) {
                        Iterator listIterator = placementSet.values().iterator();
                        while (listIterator.hasNext()) {
                            for (UniAds ad : (List<UniAds>) listIterator.next()) {
                                Context context = ad.getContext();
                                if (context instanceof Activity) {
                                    Set adSet = (Set) adsCache.activityAds.get(context);
                                    if (adSet != null) {
                                        adSet.remove(ad);
                                        if (adSet.isEmpty()) {
                                            adsCache.activityAds.remove(context);
                                        }
                                    }
                                } else {
                                    adsCache.globalAds.remove(ad);
                                }
                                ad.recycle();
                            }
                        }
                    }

                    // Drops the provider level once its last placement is gone, so no empty
                    // provider map is left behind.
                    if (providerSet.isEmpty()) {
                        adsCache.providerAds.remove(provider);
                    }
                    return;
                }
                case 3: {
                    SystemClock.elapsedRealtime();
                    // remaining counts the ads kept and removed counts the ads recycled; together
                    // they steer the rebuild and the rescheduling below.
                    int remaining = 0;
                    int removed = 0;
                    Iterator adIterator = adsCache.globalAds.iterator();

                    while (adIterator.hasNext()) {
                        UniAds ad = (UniAds) adIterator.next();
                        if (ad.isExpired()) {
                            ad.recycle();
                            adIterator.remove();
                            removed++;
                            continue;
                        }
                        remaining++;
                    }

                    Iterator setIterator = adsCache.activityAds.values().iterator();

                    while (setIterator.hasNext()) {
                        Set adSet = (Set) setIterator.next();
                        Iterator activityAdIterator = adSet.iterator();

                        while (activityAdIterator.hasNext()) {
                            UniAds ad = (UniAds) activityAdIterator.next();
                            if (ad.isExpired()) {
                                ad.recycle();
                                activityAdIterator.remove();
                                removed++;
                                continue;
                            }
                            remaining++;
                        }

                        if (adSet.isEmpty()) {
                            setIterator.remove();
                        }
                    }

                    // Instead of pruning the nested map ad by ad, the map is rebuilt from the
                    // survivors in globalAds and activityAds, so ads found only in providerAds are
                    // not carried over.
                    if (removed > 0) {
                        adsCache.providerAds = new HashMap<>();
                        for (UniAds ad : (HashSet<UniAds>) adsCache.globalAds) {
                            adsCache.register(ad);
                        }

                        Iterator valuesIterator = adsCache.activityAds.values().iterator();

                        while (valuesIterator.hasNext()) {
                            for (UniAds ad : (Set<UniAds>) valuesIterator.next()) {
                                adsCache.register(ad);
                            }
                        }
                    }

                    // Example: globalAds holds two ads, one expired, and one activity holds one
                    // expired ad. removed is 2 and remaining is 1, the activity entry goes,
                    // providerAds is rebuilt from the one survivor, and the purge runs again in
                    // 60000 ms. With remaining at 0 the chain stops until another what 3 message
                    // is sent.
                    if (remaining > 0) {
                        adsCache.cleanupHandler.sendEmptyMessageDelayed(3, 60000L);
                    }
                    return;
                }
            }
        }
    };

    /**
     * Files the ad under its bid provider, placement id and context, creating any missing level on
     * the way. Returns false if that list already contains an equal ad, and true once the ad is
     * added.
     */
    public final boolean register(UniAds ad) {
        Map providerSet = (Map) providerAds.get(ad.getBidProvider());
        if (providerSet == null) {
            providerSet = new HashMap<>();
            providerAds.put(ad.getBidProvider(), providerSet);
        }

        Map placementSet = (Map) providerSet.get(ad.getPlacementId());
        if (placementSet == null) {
            placementSet = new HashMap<>();
            providerSet.put(ad.getPlacementId(), placementSet);
        }

        List adSet = (List) placementSet.get(ad.getContext());
        if (adSet == null) {
            adSet = new ArrayList<>();
            placementSet.put(ad.getContext(), adSet);
        }

        if (adSet.contains(ad)) {
            return false;
        }
        return adSet.add(ad);
    }

    /**
     * Only activity destruction is handled; the other lifecycle callbacks are empty.
     */
    public AdsCache(App app) {
        Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // PlaceholderActivity is skipped, so ads tied to it stay cached when it is
                // destroyed.
                if (!(activity instanceof PlaceholderActivity)) {
                    Set adSet = (Set) activityAds.remove(activity);
                    if (adSet != null) {
                        for (UniAds ad : (Set<UniAds>) adSet) {
                            // Walks the provider, placement and context levels to take the ad out
                            // of its list, then prunes each level that became empty from the
                            // bottom up, so no empty maps or lists remain.
                            Map placementSet = (Map) providerAds.get(ad.getBidProvider());
                            if (placementSet != null) {
                                Map contextSet = (Map) placementSet.get(ad.getPlacementId());
                                if (contextSet != null) {
                                    List instanceList = (List) contextSet.get(ad.getContext());
                                    if (instanceList != null) {
                                        instanceList.remove(ad);
                                        if (instanceList.isEmpty()) {
                                            contextSet.remove(ad.getContext());
                                            if (contextSet.isEmpty()) {
                                                placementSet.remove(ad.getPlacementId());
                                                if (placementSet.isEmpty()) {
                                                    providerAds.remove(ad.getBidProvider());
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The ad is recycled even when it was not found in providerAds.
                            ad.recycle();
                        }
                    }

                }
            }
        };
        app.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * Payload for the single-placement drop (what 2): the provider and the placement id to remove.
     */
    public static final class CacheKey {
        public UniAds.AdsProvider provider;
        public String placementId;
    }
}
