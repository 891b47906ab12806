// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): AdapterResponseInfo: the ad source that filled a request.
package com.google.android.gms.ads;

import standin.StandInAd;

public final class AdapterResponseInfo {
    AdapterResponseInfo() {
    }

    public String getAdapterClassName() {
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }

    public String getAdSourceName() {
        return StandInAd.LABEL;
    }

    public String getAdSourceId() {
        return "";
    }

    public String getAdSourceInstanceName() {
        return StandInAd.LABEL;
    }

    public String getAdSourceInstanceId() {
        return "";
    }
}
