// Stand-in for Google's User Messaging Platform SDK
// (com.google.android.ump:user-messaging-platform, not served here): UserMessagingPlatform. Without
// Google's consent service no consent message applies here: there is never a form to load or show.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

import standin.StandInAd;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    /** Consent is kept per app, as the SDK keeps it in the app's own storage. */
    private static final Map<Context, ConsentInformation> consentInformation = new WeakHashMap<>();

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        return consentInformation.computeIfAbsent(context.getApplicationContext(), app -> new ConsentInformation());
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess, OnConsentFormLoadFailureListener onFailure) {
        StandInAd.post(() -> onFailure.onConsentFormLoadFailure(new FormError(FormError.ErrorCode.INTERNAL_ERROR, "No available form can be built.")));
    }

    /** No privacy options form exists here, so the listener is told at once with an error. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        StandInAd.post(() -> listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INTERNAL_ERROR, "No privacy options form is available.")));
    }

    /** No form is required, so the listener is told at once that there is nothing to dismiss. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        StandInAd.post(() -> listener.onConsentFormDismissed(null));
    }
}
