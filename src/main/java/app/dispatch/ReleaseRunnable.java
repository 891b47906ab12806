/*
 * Pairs one stored object with a kind code, and run casts the target and makes a single release-
 * or stop-style call chosen by that code. Kinds 0 to 13 have their own branches, and every other
 * value falls to the WeakReference branch. Kind 12 is the only one with its own logic: it locks
 * the AdManager and tears down its loaders.
 */
package app.dispatch;

import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.room.AutoCloser;
import androidx.room.RoomTrackingLiveData;

import com.applovin.impl.adview.activity.b.e;
import com.applovin.impl.sdk.a.g;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.v_2;
import com.inmobi.ads.controllers.d_2;
import com.inmobi.media.j1_2;
import com.inmobi.media.v7_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.vungle.ads.BaseAd;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import java.lang.ref.WeakReference;

import app.ads2.AdManager;
import kotlin.Unit;

public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReleaseRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.target);
                return;
            case 1:
                SurfaceEdge.b((SurfaceEdge) this.target);
                return;
            case 2:
                ((EncoderCallback) this.target).onEncodeStop();
                return;
            case 3:
                ContentLoadingProgressBar.c((ContentLoadingProgressBar) this.target);
                return;
            case 4:
                AutoCloser.b((AutoCloser) this.target);
                return;
            case 5:
                RoomTrackingLiveData.b((RoomTrackingLiveData) this.target);
                return;
            case 6:
                e.q((e) this.target);
                return;
            case 7:
                g.t((g) this.target);
                return;
            case 8:
                v_2.a((n_2) this.target);
                return;
            case 9:
                BaseAd.b((BaseAd) this.target);
                return;
            case 10:
                MRAIDPresenter.e((MRAIDPresenter) this.target);
                return;
            case 11:
                d_2.A((d_2) this.target);
                return;
            case 12:
                // Holding the manager's monitor means code that synchronizes on the same AdManager
                // never sees the loaders half cleared. stopAllLoaders runs first, while all four
                // loader fields are still set, and the references are nulled only after that.
                AdManager adManager = (AdManager) this.target;
                synchronized (adManager) {
                    adManager.stopAllLoaders();
                    adManager.splashLoader = null;
                    adManager.standaloneLoader = null;
                    adManager.nativeExpressLoader = null;
                    adManager.bannerLoader = null;
                    Unit unit = Unit.INSTANCE;
                }
                return;
            case 13:
                j1_2.d((j1_2) this.target);
                return;
            default:
                // Any kind above 13 or below 0 reaches this branch and is cast to WeakReference.
                v7_2.b((WeakReference) this.target);
                return;
        }
    }
}
