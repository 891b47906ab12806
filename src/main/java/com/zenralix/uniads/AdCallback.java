package com.zenralix.uniads;

/**
 * Told when an ad given to UniAds.setListener is shown and when it is closed.
 */
public interface AdCallback {
    void onAdShow();

    void onAdClose(UniAds ad);
}
