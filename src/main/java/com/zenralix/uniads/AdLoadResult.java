package com.zenralix.uniads;

import android.view.View;

/**
 * An express ad handed out as a view. Null when the ad was bound in fragment mode.
 */
public interface AdLoadResult extends UniAds {
    View getView();
}
