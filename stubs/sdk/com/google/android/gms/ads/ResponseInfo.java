// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): ResponseInfo: which network filled a request. A stand-in ad is filled by AdMob itself,
// with no mediated ad source id.
package com.google.android.gms.ads;

import java.util.UUID;

public final class ResponseInfo {
    private final String responseId = UUID.randomUUID().toString();
    private final AdapterResponseInfo loadedAdapter = new AdapterResponseInfo();

    /** Used by the stand-in ads of this package and its sub-packages. */
    public static ResponseInfo standIn() {
        return new ResponseInfo();
    }

    private ResponseInfo() {
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return loadedAdapter.getAdapterClassName();
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapter;
    }
}
