// Stand-in for the TradPlus SDK (com.tradplus.ads, not served here): GlobalTradPlus, which holds
// the context ads show from. The stand-in ads show from the activity given to them, so it only
// keeps it.
package com.tradplus.ads.base;

import android.content.Context;

public final class GlobalTradPlus {
    private static final GlobalTradPlus instance = new GlobalTradPlus();
    private Context context;

    private GlobalTradPlus() {
    }

    public static GlobalTradPlus getInstance() {
        return instance;
    }

    public void refreshContext(Context context) {
        this.context = context;
    }
}
