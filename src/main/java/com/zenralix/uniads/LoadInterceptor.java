package com.zenralix.uniads;

/**
 * Asked before every page load (UniAdsManager.interceptors); answers through the callback.
 */
public interface LoadInterceptor {
    void check(AdsLoader.LoadCallback callback);
}
