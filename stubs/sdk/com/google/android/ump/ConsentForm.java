// Stand-in for Google's User Messaging Platform SDK
// (com.google.android.ump:user-messaging-platform, not served here): ConsentForm. No form exists
// here; only the dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
