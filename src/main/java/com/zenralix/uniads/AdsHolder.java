package com.zenralix.uniads;

/**
 * A loaded ad handed to an AdLoadListener. Whoever receives it owns it: it either uses get() or
 * gives the ad back with release().
 */
public interface AdsHolder<T extends UniAds> {
    T get();

    void release();
}
