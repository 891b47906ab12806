// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads, not served here): MetaData, settings
// handed to the SDK. No Unity ad is ever loaded here, so committing them has no one to tell.
package com.unity3d.ads.metadata;

import android.content.Context;

public final class MetaData {
    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        return true;
    }

    public void commit() {
    }
}
