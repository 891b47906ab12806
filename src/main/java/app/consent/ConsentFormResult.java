/*
 * Handles dismissal of the consent form shown after a consent request. It caches whether ads may
 * be requested, together with the time of caching. It then logs the result under "request_success"
 * with the time elapsed since the request started. Finally it passes the form error and the status
 * string from getConsentStatus to the ConsentResultCallback.
 */
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import prefs.KeyValueStore;

public final class ConsentFormResult implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentManager manager;

    public final long startTime;

    public final ConsentResultCallback callback;

    public ConsentFormResult(ConsentManager manager, long startTime, ConsentResultCallback callback) {
        this.manager = manager;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        ConsentManager manager = this.manager;
        ConsentInformation consentInformation = manager.consentInfo;
        consentInformation.canRequestAds();
        boolean canRequestAds = consentInformation.canRequestAds();
        consentInformation.getPrivacyOptionsRequirementStatus();
        // ConsentManager.canShowAds reads these two keys back. Writing them before the callback
        // means code run from the callback already sees the new cache.
        KeyValueStore.PreferenceEditor editor = manager.preferences.edit();
        editor.putBoolean("key_ump_can_request_ads_cache", canRequestAds);
        // This editor takes the value before the key; the timestamp starts the window that
        // canShowAds checks.
        editor.putLong(System.currentTimeMillis(), "key_ump_cache_update_time");
        editor.apply();
        manager.logConsentResult(formError, System.currentTimeMillis() - this.startTime, "request_success");
        this.callback.a(formError, manager.getConsentStatus());
    }
}
