// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served
// here): AdActivity, the activity in which full-screen ads show. Here it shows the stand-in
// placeholder (standin.StandInAdActivity); it keeps the SDK's class name because the app recognises
// AdMob's ad activity by it. Must be declared in the manifest.
package com.google.android.gms.ads;

import standin.StandInAdActivity;

public final class AdActivity extends StandInAdActivity {
}
