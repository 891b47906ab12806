// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here): ATSDK. No ad network
// is reachable; there is nothing to check or start.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private ATSDK() {
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
