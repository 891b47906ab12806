/*
 * Wraps a single object with a code so that run() can invoke one of fifteen operations on it, each
 * needing no further argument, either through a static helper or through an instance method. Codes
 * 0 through 13 have their own cases, and every other value reaches the final p_2 branch. The
 * object must therefore match the type expected by whichever branch its code selects.
 */
package androidx.camera.core.processing;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.MultiInstanceInvalidationClient;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.exoplayer2.a.a_2;
import com.inmobi.media.d7_2;
import com.inmobi.media.j1_2;
import com.inmobi.media.p5_2;
import com.vungle.ads.j;
import com.vungle.ads.j$a;

/**
 * Runnable which runs the given target.
 */
public final class i_2 implements Runnable {
    /**
     * Codes outside 0 through 13 fall into the default branch rather than failing.
     */
    public final int a_5;
    public final Object b;

    /**
     * The object comes before the code in the parameter list, opposite to the field order.
     */
    public i_2(Object obj, int i) {
        this.a_5 = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a_5) {
            case 0:
                SurfaceEdge.c((SurfaceEdge) this.b);
                return;
            case 1:
                EncoderImpl.p((EncoderImpl) this.b);
                return;
            case 2:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.b);
                return;
            case 3:
                MultiInstanceInvalidationClient.b((MultiInstanceInvalidationClient) this.b);
                return;
            case 4:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.b);
                return;
            case 5:
                a_2.E((a_2) this.b);
                return;
            // This case and case 11 call an instance method directly on the stored object instead
            // of passing it to a static helper.
            case 6:
                ((com.applovin.impl.adview.activity.b.e) this.b).te();
                return;
            case 7:
                com.applovin.impl.adview.b_2.r((com.applovin.impl.adview.b_2) this.b);
                return;
            case 8:
                com.applovin.impl.sdk.a.b_2.c((com.applovin.impl.sdk.a.b_2) this.b);
                return;
            case 9:
                com.applovin.impl.sdk.b.b_2.d((com.applovin.impl.sdk.b.b_2) this.b);
                return;
            case 10:
                // The helper lives on the nested type j$a but takes the outer j instance.
                j$a.a((j) this.b);
                return;
            case 11:
                ((com.google.firebase.installations.a_2) this.b).b();
                return;
            case 12:
                d7_2.b((d7_2) this.b);
                return;
            case 13:
                j1_2.e((j1_2) this.b);
                return;
            default:
                p5_2.e((p5_2) this.b);
                return;
        }
    }
}
