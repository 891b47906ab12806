// Stand-in for the IronSource SDK (com.ironsource.sdk:mediationsdk, not served here): IronSource.
// No IronSource ad is ever shown here, so the activity it tracks is not needed.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    private IronSource() {
    }

    public static void onResume(Activity activity) {
    }
}
