// Stand-in for the AdColony adapter of Google Mobile Ads (com.google.ads.mediation:adcolony, not
// served here): AdColonyMediationAdapter, only the app options it hands to AdColony.
package com.google.ads.mediation.adcolony;

import com.adcolony.sdk.AdColonyAppOptions;

public final class AdColonyMediationAdapter {
    private static final AdColonyAppOptions appOptions = new AdColonyAppOptions();

    private AdColonyMediationAdapter() {
    }

    public static AdColonyAppOptions getAppOptions() {
        return appOptions;
    }
}
