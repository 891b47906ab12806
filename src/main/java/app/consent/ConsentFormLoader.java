/*
 * Reacts to a successful consent information update by loading the UMP consent form and reporting
 * one boolean to the stored callback. If the form loads, the boolean says whether the manager's
 * consent info marks the privacy options entry point as REQUIRED. If loading fails, it is false.
 */
package app.consent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoader implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final ConsentManager manager;

    public final FragmentActivity activity;

    public final com.applovin.exoplayer2.e.b.c callback;

    public ConsentFormLoader(ConsentManager manager, FragmentActivity activity, com.applovin.exoplayer2.e.b.c callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        // The requirement status is read when the form finishes loading, not when this listener
        // was built.
        ConsentManager manager = this.manager;
        // Only the privacy-options requirement is reported; the loaded form is not shown from here.
        UserMessagingPlatform.loadConsentForm(this.activity, form -> this.callback.a(manager.consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED), error -> this.callback.a(false));
    }
}
