// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here):
// ATNativeEventExListener, the native ad events. No native ad is loaded through the stand-in, so it
// has none to report.
package com.anythink.nativead.api;

public interface ATNativeEventExListener {
}
