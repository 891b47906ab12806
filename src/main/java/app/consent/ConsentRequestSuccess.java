package app.consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * UMP success listener: with the updated consent info it loads and shows the form if required.
 */
public final class ConsentRequestSuccess implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Object host;

    public final Object target;

    public final long time;

    public final Object extra;

    public ConsentRequestSuccess(ConsentManager manager, Activity activity, long startTime, ConsentResultCallback callback) {
        this.host = manager;
        this.target = activity;
        this.time = startTime;
        this.extra = callback;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        ConsentManager manager = (ConsentManager) this.host;
        manager.consentInfo.canRequestAds();
        ConsentResultCallback callback = (ConsentResultCallback) this.extra;
        long startTime = this.time;
        // Hands on the original start time, so the dismissal handler measures the info update and
        // any form together.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) this.target, new ConsentFormResult(manager, startTime, callback));
    }
}
