// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here):
// ATNativeDislikeListener, the native ad's close button. No native ad is loaded through the
// stand-in, so it has none to report.
package com.anythink.nativead.api;

public abstract class ATNativeDislikeListener {
}
