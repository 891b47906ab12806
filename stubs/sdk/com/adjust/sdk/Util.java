// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served here): Util, only the
// check for Adjust's uninstall-detection push, a silent message whose data say "adjust_purpose":
// "uninstall detection".
package com.adjust.sdk;

import java.util.Map;

public final class Util {
    private Util() {
    }

    public static boolean isAdjustUninstallDetectionPayload(Map<String, String> payload) {
        return payload != null && "uninstall detection".equals(payload.get("adjust_purpose"));
    }
}
