/*
 * Binds one object to a code and dispatches it in run() to one of nine operations. Most branches
 * forward to a static helper, but case 5 carries its own logic. That branch asks the
 * ActivityManager for the most recent running task and, if its top activity belongs to this app's
 * package, records it in the HotSplash object's topActivity field.
 */
package androidx.camera.core.processing;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.inmobi.ads.controllers.a_2;
import com.inmobi.ads.controllers.a_2$f;
import com.inmobi.media.l8_2;
import com.brivono.finder.torres.process.HotSplash;
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;

/**
 *  Runnable that runs the target only.
 */
public final class p_2 implements Runnable {
    /**
     * Values other than 0 through 7 go to the l8_2 branch.
     */
    public final int a;
    public final Object b;

    public p_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceProcessorNode.b((SurfaceProcessorNode) this.b);
                return;
            case 1:
                com.applovin.impl.adview.activity.b.f.r((com.applovin.impl.adview.activity.b.f) this.b);
                return;
            case 2:
                com.applovin.impl.sdk.a.f.b((com.applovin.impl.sdk.a.f) this.b);
                return;
            case 3:
                com.applovin.impl.sdk.e.p_2.b((com.applovin.impl.sdk.e.p_2) this.b);
                return;
            case 4:
                MaxAdPlacer.c((MaxAdPlacer) this.b);
                return;
            case 5:
                HotSplash component = (HotSplash) this.b;
                Context app = component.context;
                // getRunningTasks(1) returns at most one task, so the loop body runs at most once.
                for (ActivityManager.RunningTaskInfo runningTaskInfo : ((ActivityManager) app.getSystemService("activity")).getRunningTasks(1)) {
                    ComponentName componentName = runningTaskInfo.topActivity;
                    // A null top activity, or one from another package, leaves topActivity
                    // unchanged, so any earlier value stays in place rather than being cleared.
                    if (componentName != null && TextUtils.equals(app.getPackageName(), componentName.getPackageName())) {
                        component.topActivity = componentName;
                    }
                }
                return;
            case 6:
                LoadModuleDecoratorTimeout.a((LoadOperationState) this.b);
                return;
            case 7:
                // The helper sits on the nested type a_2$f but receives the outer a_2 instance.
                a_2$f.b((a_2) this.b);
                return;
            default:
                l8_2.D((l8_2) this.b);
                return;
        }
    }
}
