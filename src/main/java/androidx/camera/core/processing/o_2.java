/*
 * Packs a code and three objects so that run() can later pass a target and two further arguments
 * to one of seven static helpers. Codes 0 through 5 have their own branch, and any other code
 * reaches the ja_2 branch. The three objects are cast by position: b first, then c, then d.
 */
package androidx.camera.core.processing;

import android.content.Context;
import android.webkit.ValueCallback;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;
import androidx.room.QueryInterceptorDatabase;

import com.applovin.exoplayer2.d.g;
import com.applovin.impl.sdk.t;
import com.inmobi.media.h6_2;
import com.inmobi.media.ja_2;
import com.unity3d.services.core.webview.WebView;

import java.util.Map;

import org.json.JSONObject;

/**
 * Runnable for 2 non-target arguments.
 */
public final class o_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * Parameter order is target, code, then the two extra arguments.
     */
    public o_2(Object obj, int i, Object obj2, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // Only a single Map.Entry is passed through, so the helper works on one entry
                // rather than the whole map.
                SurfaceProcessorNode.a((SurfaceProcessorNode) this.b, (SurfaceEdge) this.c, (Map.Entry) this.d);
                return;
            case 1:
                Recorder.f((Recorder) this.b, (SurfaceRequest) this.c, (Timebase) this.d);
                return;
            case 2:
                // The Object[] holds the bind arguments that go with the SQL string, handed over
                // unchanged.
                QueryInterceptorDatabase.j((QueryInterceptorDatabase) this.b, (String) this.c, (Object[]) this.d);
                return;
            case 3:
                g.a_2.e((g.a_2) this.b, (g) this.c, (Exception) this.d);
                return;
            case 4:
                t.a((t) this.b, (com.applovin.impl.sdk.ad.e) this.c, (Context) this.d);
                return;
            case 5:
                // The ValueCallback travels to the helper unchanged, to receive the result there.
                WebView.a((WebView) this.b, (String) this.c, (ValueCallback) this.d);
                return;
            default:
                ja_2.a((ja_2) this.b, (h6_2) this.c, (JSONObject) this.d);
                return;
        }
    }
}
