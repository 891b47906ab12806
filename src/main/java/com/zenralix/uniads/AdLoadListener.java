package com.zenralix.uniads;

/**
 * Told the outcome of one page load; exactly one of the two methods is called.
 */
public interface AdLoadListener<T extends UniAds> {
    void onLoaded(AdsHolder<T> holder);

    void onFailed();
}
