package com.zenralix.uniads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.zenralix.uniads.AdLoadListener;
import com.zenralix.uniads.AdsHolder;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.ads.UniAdsManager;

/**
 * The loader of one page (UniAdsManager.createPageLoader): each request runs a WaterfallAdsLoader
 * for the page, unless a preloaded ad is waiting. Handler messages: 1 puts an extension value
 * (obj = Pair(key, value), a null value removes it), 2 sets preloading (arg1 = how many ads to
 * keep ready, arg2 = how many preloads may run at once), 6 adds a listener told once about the
 * end of the next load (onLoaded with no holder, or onFailed).
 */
public final class WaterfallAdsQueue<T extends UniAds> {
    public final UniAdsManager manager;
    public final UniAds.AdsType adsType;
    public final UniAdsProto.AdsPage page;
    public final Handler handler;
    /**
     * The activity requests and preloads are made for.
     */
    public volatile Activity activity;
    /**
     * Express ads are handed out as fragments rather than views.
     */
    public volatile boolean fragmentMode;

    private final HashMap<String, Object> extras = new HashMap<>();
    private final ArrayList<AdsHolder<T>> preloaded = new ArrayList<>();
    private final ArrayList<AdLoadListener> watchers = new ArrayList<>();
    private int preloadMax;
    private int preloadConcurrent = 1;
    private int preloadsRunning;

    public WaterfallAdsQueue(UniAdsManager manager, UniAds.AdsType adsType, UniAdsProto.AdsPage page) {
        this.manager = manager;
        this.adsType = adsType;
        this.page = page;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1: {
                        Pair<String, Object> extra = (Pair<String, Object>) msg.obj;
                        if (extra.second != null) {
                            extras.put(extra.first, extra.second);
                        } else {
                            extras.remove(extra.first);
                        }
                        break;
                    }
                    case 2:
                        preloadMax = msg.arg1;
                        preloadConcurrent = msg.arg2;
                        // Ads kept beyond the new count go back to the cache.
                        while (preloaded.size() > preloadMax) {
                            preloaded.remove(preloaded.size() - 1).release();
                        }
                        fillPreloads();
                        break;
                    case 6:
                        watchers.add((AdLoadListener) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Hands the listener a preloaded ad if one is still valid, otherwise loads the page for it.
     * The listener is called on the main thread.
     */
    public void requestAd(final AdLoadListener<T> listener) {
        final Activity requestActivity = activity;
        handler.post(new Runnable() {
            @Override
            public void run() {
                while (!preloaded.isEmpty()) {
                    AdsHolder<T> holder = preloaded.remove(0);
                    if (!holder.get().isExpired()) {
                        listener.onLoaded(holder);
                        notifyWatchers(true);
                        fillPreloads();
                        return;
                    }
                    holder.get().recycle();
                }
                startLoader(requestActivity, new QueueListener(listener, false));
            }
        });
    }

    private void fillPreloads() {
        while (preloaded.size() + preloadsRunning < preloadMax && preloadsRunning < preloadConcurrent) {
            preloadsRunning++;
            startLoader(activity, new QueueListener(null, true));
        }
    }

    private void startLoader(Activity loaderActivity, AdLoadListener<T> callback) {
        WaterfallAdsLoader<T> loader = new WaterfallAdsLoader<>(manager, adsType, page);
        loader.setActivity(loaderActivity);
        for (Map.Entry<String, Object> extra : extras.entrySet()) {
            loader.putExtra(extra.getValue(), extra.getKey());
        }
        if (fragmentMode) {
            loader.pageParams.a.put("fragment_mode", true);
        }
        loader.pageParams.a.put("callback", callback);
        loader.requestBidding();
    }

    private void notifyWatchers(boolean loaded) {
        ArrayList<AdLoadListener> told = new ArrayList<>(watchers);
        watchers.clear();
        for (AdLoadListener watcher : told) {
            if (loaded) {
                watcher.onLoaded(null);
            } else {
                watcher.onFailed();
            }
        }
    }

    /**
     * The end of one load: a request's listener gets the ad, a preload keeps it.
     */
    private final class QueueListener implements AdLoadListener<T> {
        private final AdLoadListener<T> listener;
        private final boolean preload;

        QueueListener(AdLoadListener<T> listener, boolean preload) {
            this.listener = listener;
            this.preload = preload;
        }

        @Override
        public void onLoaded(AdsHolder<T> holder) {
            if (preload) {
                preloadsRunning--;
                preloaded.add(holder);
            } else {
                listener.onLoaded(holder);
            }
            notifyWatchers(true);
            fillPreloads();
        }

        @Override
        public void onFailed() {
            if (preload) {
                // No new preload after a failure; the next request or message 2 tries again.
                preloadsRunning--;
            } else {
                listener.onFailed();
            }
            notifyWatchers(false);
        }
    }
}
