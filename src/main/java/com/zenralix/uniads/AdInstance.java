package com.zenralix.uniads;

import androidx.fragment.app.Fragment;

/**
 * An express ad handed out as a fragment. Null unless the ad was bound in fragment mode.
 */
public interface AdInstance extends UniAds {
    Fragment getFragment();
}
