// Stand-in for the Vungle (Liftoff) SDK's native ad (com.vungle:vungle-ads, not served here): only the
// click hand-off (obfuscated c) that ExternalMapClickListener's other variant calls. No Vungle ad is
// ever loaded here, so a click has no ad to go to.
package com.vungle.ads;

import android.view.View;

public class NativeAd {
    public static void c(NativeAd ad, View view) {
    }
}
