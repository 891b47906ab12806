/*
 * Pairs one stored object with a kind code so that a single Runnable class can stand for many
 * deferred calls. run casts target to the type its kind expects and makes exactly one call with
 * it. Kind and target are set together and never change, so the creator must pair them correctly:
 * a mismatch shows up as ClassCastException only when run executes. Kinds 0 to 18 each have their
 * own branch.
 */
package app.dispatch;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.core.view.ViewKt;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.room.InvalidationTracker;
import androidx.room.RoomTrackingLiveData;

import com.applovin.impl.adview.activity.b.e;
import com.applovin.impl.sdk.a.g;
import com.applovin.impl.sdk.network.f;
import com.inmobi.ads.controllers.d_2;
import com.inmobi.media.j1_2;
import com.inmobi.media.p5_2;
import com.inmobi.media.v7_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second, the same order as ReleaseRunnable, although there the
     * same numbers mean different calls.
     */
    public CallbackRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Most cases pass the target to a static helper, but cases 1 to 3, 9 and 14 call a
                // method on the target itself.
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.target);
                return;
            case 1:
                ((DeferrableSurface) this.target).close();
                return;
            case 2:
                ((ProcessCameraProvider) this.target).unbindAll();
                return;
            case 3:
                ((EncoderCallback) this.target).onEncodeStart();
                return;
            case 4:
                ViewKt.a((Function0) this.target);
                return;
            case 5:
                ContentLoadingProgressBar.a((ContentLoadingProgressBar) this.target);
                return;
            case 6:
                // The target is a raw ArrayList, so the cast is unchecked and its element types
                // are not verified here.
                DefaultSpecialEffectsController.g((ArrayList) this.target);
                return;
            case 7:
                InvalidationTracker.a((InvalidationTracker) this.target);
                return;
            case 8:
                RoomTrackingLiveData.a((RoomTrackingLiveData) this.target);
                return;
            case 9:
                ((com.applovin.impl.a.a.b.a.b_2) this.target).notifyDataSetChanged();
                return;
            case 10:
                e.n((e) this.target);
                return;
            case 11:
                com.applovin.impl.adview.b_2.m((com.applovin.impl.adview.b_2) this.target);
                return;
            case 12:
                g.n((g) this.target);
                return;
            case 13:
                f.d((f) this.target);
                return;
            case 14:
                ((com.google.firebase.installations.a_2) this.target).b();
                return;
            case 15:
                com.inmobi.ads.controllers.a_2.e((com.inmobi.ads.controllers.a_2) this.target);
                return;
            case 16:
                d_2.D((d_2) this.target);
                return;
            case 17:
                j1_2.f((j1_2) this.target);
                return;
            case 18:
                p5_2.c((p5_2) this.target);
                return;
            default:
                // Every kind above 18 and any negative kind lands here, so an unknown code is not
                // ignored: it is cast to WeakReference.
                v7_2.a((WeakReference) this.target);
                return;
        }
    }
}
