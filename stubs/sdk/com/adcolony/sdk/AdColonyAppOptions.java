// Stand-in for the AdColony SDK (com.adcolony:sdk, not served here): AdColonyAppOptions. No
// AdColony ad is ever loaded here, so the options have no one to tell.
package com.adcolony.sdk;

public final class AdColonyAppOptions {
    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consent) {
        return this;
    }
}
