// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served here):
// AdSettings. No Audience Network ad is ever loaded here, so the options have no one to tell.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    public static void setDataProcessingOptions(String[] options) {
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
    }
}
