// Stand-in for the Mintegral SDK (com.mbridge.msdk.oversea, not served here): MBridgeSDK. No
// Mintegral ad is ever loaded here, so the consent has no one to tell.
package com.mbridge.msdk;

import android.content.Context;

public final class MBridgeSDK {
    public void setUserPrivateInfoType(Context context, String type, int status) {
    }

    public void setConsentStatus(Context context, int status) {
    }
}
