package app.consent;

import com.google.android.ump.FormError;

/**
 * The end of a consent request (info update failed, or the form step ended): forwards the consent
 * to the ad SDKs, opens the latch the ad SDK start-up waits on once ads may be requested, then
 * tells the caller's listener, if any.
 */
public final class ConsentResultCallback {

    public final ConsentManager manager;

    public final ConsentManager.ResultListener listener;

    public ConsentResultCallback(ConsentManager manager, ConsentManager.ResultListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public final void a(FormError formError, String status) {
        manager.updateThirdPartyConsent(manager.context);
        if (manager.canShowAds()) {
            manager.latch.countDown();
        }
        if (listener != null) {
            listener.onResult(formError, status);
        }
    }
}
