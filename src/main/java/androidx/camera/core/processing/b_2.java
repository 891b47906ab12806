/*
 * Holds two captured objects and implements four unrelated callback interfaces, each of which
 * reads the same fields a and b with its own meaning. Which interface method is invoked decides
 * how the fields are cast. Only the callback that matches the objects stored at construction can
 * run without a ClassCastException.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.sdk.n_2;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.consent.ConsentManager;

/**
 *  Callback holding 2 captured values.
 */
public final class b_2 implements CallbackToFutureAdapter.Resolver, com.applovin.exoplayer2.l.p_2.a_2,
        com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Object a;
    public final Object b;

    public b_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Forwards the completer with the processor and shader provider; the helper's return value
        // is what the Resolver hands back to CallbackToFutureAdapter as the future's description.
        return DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) this.a, (ShaderProvider) this.b, completer);
    }

    @Override
    public void invoke(Object obj) {
        // The received argument goes in as the third parameter, after the two captured values.
        a_2.e((com.applovin.exoplayer2.a.b_2.a_2) this.a, (Exception) this.b, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 section, c cell) {
        // Passes the clicked section and cell along with the captured pair, so the handler knows
        // which row was tapped.
        com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) this.a, (n_2) this.b, section, cell);
    }

    /**
     * Ignores the loaded form itself and reports to the captured callback whether the
     * ConsentManager's consent info says privacy options are REQUIRED: true for that status and
     * false for any other.
     */
    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public void onConsentFormLoadSuccess(ConsentForm form) {
        ((com.applovin.exoplayer2.e.b.c) this.b).a(((ConsentManager) this.a).consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
    }
}
