// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): OnPaidEventListener: the revenue of an impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
