package app.consent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * After a successful info update, this loads the form without showing it. The same callback goes
 * to both the load-success and load-failure listeners.
 */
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
        ConsentManager manager = this.manager;
        UserMessagingPlatform.loadConsentForm(this.activity, new androidx.camera.core.processing.b_2(manager, this.callback), new androidx.camera.extensions.b_2(this.callback, 10));
    }
}
