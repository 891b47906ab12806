/*
 * Handles dismissal of the privacy options form opened by ConsentManager.showEUConsentInformation.
 * It caches the current can-request-ads answer with a timestamp for canShowAds. It then logs the
 * result under "show_privacy_form" with the time since the form was requested. Finally it hands
 * the error, possibly null, and the status string to the ConsentResultCallback.
 */
package app.consent;

import androidx.annotation.Nullable;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import prefs.KeyValueStore;

public final class PrivacyFormDismissed implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentManager manager;

    public final long startTime;

    public final ConsentResultCallback callback;

    public PrivacyFormDismissed(ConsentManager manager, long startTime, ConsentResultCallback callback) {
        this.manager = manager;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(@Nullable FormError formError) {
        ConsentManager manager = this.manager;
        ConsentInformation consentInformation = manager.consentInfo;
        boolean canRequestAds = consentInformation.canRequestAds();
        consentInformation.getPrivacyOptionsRequirementStatus();
        KeyValueStore.PreferenceEditor editor = manager.preferences.edit();
        editor.putBoolean("key_ump_can_request_ads_cache", canRequestAds);
        // As in the editor calls above, the value comes before the key.
        editor.putLong(System.currentTimeMillis(), "key_ump_cache_update_time");
        editor.apply();
        manager.logConsentResult(formError, System.currentTimeMillis() - this.startTime, "show_privacy_form");
        this.callback.a(formError, manager.getConsentStatus());
    }
}
