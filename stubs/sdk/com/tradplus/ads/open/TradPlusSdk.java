// Stand-in for the TradPlus SDK (com.tradplus.ads, not served here): TradPlusSdk. No ad network is
// reachable; there is nothing to start.
package com.tradplus.ads.open;

import android.content.Context;

public final class TradPlusSdk {
    private TradPlusSdk() {
    }

    public static void initSdk(Context context, String appId) {
    }
}
