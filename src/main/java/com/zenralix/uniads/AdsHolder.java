package com.zenralix.uniads;

/**
 * A loaded ad handed to an AdLoadListener. Whoever receives it either uses get() or calls
 * release() when the ad will not be shown.
 */
public interface AdsHolder<T extends UniAds> {
    T get();

    void release();
}
