package com.zenralix.uniads.loader;

import com.zenralix.uniads.AdLogLevel;
import com.zenralix.uniads.AdsHolder;
import com.zenralix.uniads.AdsRequestParams;
import com.zenralix.uniads.UniAds;

import app.ads.AdBase;
import app.ads.UniAdsManager;

/**
 * The ad a page load picked, handed to the page's listener. get() binds the ad to the page's
 * request parameters (fragment mode, extensions) before handing it out; release() gives an unused
 * ad back to the manager's cache.
 */
public final class LoadedAds<T extends UniAds> implements AdsHolder<T> {
    public final AdsRequestParams pageParams;
    public final WaterfallAdsLoader.LoaderHandler handler;
    public final T ads;

    public LoadedAds(AdsRequestParams pageParams, WaterfallAdsLoader.LoaderHandler handler, T ads) {
        this.pageParams = pageParams;
        this.handler = handler;
        this.ads = ads;
    }

    @Override
    public T get() {
        if (ads instanceof AdBase) {
            ((AdBase) ads).bind(pageParams);
        }
        return ads;
    }

    @Override
    public void release() {
        // The cache is only touched on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                UniAdsManager manager = AdLogLevel.uniAdsManager;
                if (manager != null) {
                    manager.enqueueAd(ads);
                }
            }
        });
    }
}
