// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): AdMobAdapter, the key under which AdMob's own network extras travel in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
