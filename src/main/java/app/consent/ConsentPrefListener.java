/*
 * Re-sends consent to the ad SDKs whenever "key_bypass_ump" changes, then opens the manager's
 * latch if ads may now be shown; changes to other keys are ignored.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class ConsentPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final ConsentManager manager;

    public final Context context;

    public ConsentPrefListener(ConsentManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        ConsentManager manager = this.manager;
        if (TextUtils.equals("key_bypass_ump", str)) {
            manager.updateThirdPartyConsent(this.context);
            if (manager.canShowAds()) {
                // Once the count is zero, further countDown calls do nothing, so repeated toggles
                // are harmless.
                manager.latch.countDown();
            }
        }
    }
}
