// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): RewardItem, the reward a user earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
