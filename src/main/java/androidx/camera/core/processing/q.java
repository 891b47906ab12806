/*
 * Carries a code and two arguments so an event can be dispatched later from a Runnable. run()
 * casts b and c to the types the chosen branch needs and calls one of ten static helpers. Codes 0
 * through 8 select their own branch, and any other value runs the r5_2 branch. Cases 4 and 5 call
 * different helpers on the same class m_2, told apart by the listener and ad types they take.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import com.applovin.exoplayer2.b.g;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.c5_2;
import com.inmobi.media.d2_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.l8_2;
import com.inmobi.media.r5_2;

/**
 * A runnable class that will perform the dispatch of an event for 2 non target args.
 */
public final class q implements Runnable {
    /**
     * The default branch catches every code above 8 and any negative code.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public q(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // Hands the surface request to the helper together with the wrapper that received
                // it.
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.b, (SurfaceRequest) this.c);
                return;
            case 1:
                g.a_2.e((g.a_2) this.b, (Exception) this.c);
                return;
            case 2:
                com.applovin.exoplayer2.d.g.a_2.d((com.applovin.exoplayer2.d.g.a_2) this.b, (com.applovin.exoplayer2.d.g) this.c);
                return;
            case 3:
                MaxAdViewImpl.j((MaxAdViewImpl) this.b, (com.applovin.impl.mediation.b.b_2) this.c);
                return;
            case 4:
                // Cases 4 and 5 both pass the listener first and the ad second, matching the order
                // the helpers take.
                m_2.h((AppLovinAdClickListener) this.b, (AppLovinAd) this.c);
                return;
            case 5:
                m_2.O((AppLovinNativeAdEventListener) this.b, (AppLovinNativeAd) this.c);
                return;
            case 6:
                com.inmobi.ads.controllers.e.q((com.inmobi.ads.controllers.e) this.b, (AdMetaInfo) this.c);
                return;
            case 7:
                // The helper lives on f2_2, while its first argument is a d2_2, so b must hold a
                // d2_2.
                f2_2.a((d2_2) this.b, (c5_2) this.c);
                return;
            case 8:
                l8_2.E((l8_2) this.b, (AdMetaInfo) this.c);
                return;
            default:
                // Any code above 8 lands here, so c must be a String for those codes.
                r5_2.b((r5_2) this.b, (String) this.c);
                return;
        }
    }
}
