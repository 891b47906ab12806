// Stand-in for the TopOn (AnyThink) SDK (com.anythink.sdk, not served here): AdError. The stand-in
// ads always fill, so none is ever made.
package com.anythink.core.api;

public final class AdError {
    private AdError() {
    }
}
