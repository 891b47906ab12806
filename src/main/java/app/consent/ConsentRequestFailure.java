/*
 * Handles a failed UMP consent info update. It logs the error under "request_error" with the time
 * since the request started, then passes the error and the current status string to the
 * ConsentResultCallback. Unlike the dismissal handlers it writes no consent cache, so canShowAds
 * keeps any earlier cache.
 */
package app.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentRequestFailure implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final ConsentManager manager;

    public final long startTime;

    public final ConsentResultCallback callback;

    public ConsentRequestFailure(ConsentManager manager, long startTime, ConsentResultCallback callback) {
        this.manager = manager;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentManager manager = this.manager;
        ConsentInformation consentInformation = manager.consentInfo;
        consentInformation.canRequestAds();
        manager.logConsentResult(formError, System.currentTimeMillis() - this.startTime, "request_error");
        this.callback.a(formError, manager.getConsentStatus());
    }
}
