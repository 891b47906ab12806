package com.zenralix.uniads.internal;

import android.app.Activity;

/**
 * Never started: UniAdsManager builds one instance through Instrumentation and hands it to ad
 * SDKs that want an Activity to load full-screen ads with.
 */
public final class PlaceholderActivity extends Activity {
}
