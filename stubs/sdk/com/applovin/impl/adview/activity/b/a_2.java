// Stand-in for an internal of the AppLovin SDK (not served here): the presenter of its full-screen
// ad screen, whose click handler the app's merged listener h_2 (kind 0) calls. The stand-in's
// full-screen ads (FullscreenStandIn) close by themselves, so the click does nothing here.
package com.applovin.impl.adview.activity.b;

import android.view.View;

public class a_2 {
    public static void k(a_2 presenter, View view) {
    }
}
