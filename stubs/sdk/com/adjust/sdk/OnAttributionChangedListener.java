// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served here):
// OnAttributionChangedListener.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
