// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served here): AdjustAttribution,
// where an install came from. The stand-in never receives one.
package com.adjust.sdk;

public final class AdjustAttribution {
    private AdjustAttribution() {
    }
}
