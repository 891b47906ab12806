// Stand-in for an internal of the InMobi SDK (not served here): the native ad view's click handler
// (obfuscated p4_2.a) that SubwayClickListener's other kind calls. No InMobi ad is ever loaded here,
// so a click has no ad to go to.
package com.inmobi.media;

import android.view.View;

public class p4_2 {
    public static void a(p4_2 target, View view) {
    }
}
