/*
 * Bundles a dispatch code with two stored arguments so one Runnable class can later call any of
 * six different static helpers. run() picks the helper from the code, casts the two Object fields
 * to that helper's parameter types and forwards them. Each code must be paired with arguments of
 * matching types, because a mismatch only surfaces as a ClassCastException when run() executes.
 */
package androidx.camera.core.impl.utils;

import androidx.camera.video.internal.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.impl.adview.n_2;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.inmobi.ads.controllers.e;
import com.inmobi.media.sb;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.UnityAdsSDK;

import java.util.concurrent.CountDownLatch;

/**
 * Runnable which takes 2 arguments
 */
public final class a_2 implements Runnable {
    /**
     * Selects the branch in run(); any value other than 0 through 4, including a negative one,
     * falls to the default branch.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                Threads.a((Runnable) this.b, (CountDownLatch) this.c);
                return;
            case 1:
                AudioSource.d((AudioSource) this.b, (CallbackToFutureAdapter.Completer) this.c);
                return;
            case 2:
                // Arguments go out in reverse field order, c first and then b, which is what the
                // helper's parameter list expects.
                com.applovin.impl.adview.activity.b.a_2.h((n_2) this.c, (Runnable) this.b);
                return;
            case 3:
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a((NimbusMediationAdapter.NimbusAdapterAdViewListener) this.b, (AppLovinAd) this.c);
                return;
            case 4:
                UnityAdsSDK.a((IUnityAdsTokenListener) this.b, (String) this.c);
                return;
            default:
                // Reached for every code outside 0 through 4.
                e.o((e) this.b, (sb) this.c);
                return;
        }
    }

    // Always dispatches to case 2.
    public a_2(n_2 c, Runnable b) {
        // Stores the arguments where case 2 reads them, so the n_2 lands in c and the Runnable in
        // b, opposite to the parameter order.
        this.a = 2;
        this.c = c;
        this.b = b;
    }
}
