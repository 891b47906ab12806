package com.zenralix.uniads;

import android.app.Activity;

/**
 * An ad shown on its own, over the given activity: app-open, interstitial, rewarded.
 */
public interface AdController extends UniAds {
    void show(Activity activity);
}
