/*
 * Defers one of three static calls, each taking three arguments, behind a Runnable selected by the
 * code a. The constructor takes the target object before the code, so the argument order differs
 * from the field order.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;

/**
 * Runnable which runs with 2 values and a target.
 */
public final class d_2 implements Runnable {
    /**
     * Codes 0 and 1 pick their own cases; any other value runs the ShowOperationState branch.
     */
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public d_2(Object obj, int i, Object obj2, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // Casts d to the completer so the helper can settle the future that a Resolver
                // created.
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) this.b, (ShaderProvider) this.c, (CallbackToFutureAdapter.Completer) this.d);
                return;
            case 1:
                QueryInterceptorDatabase.q((QueryInterceptorDatabase) this.b, (SupportSQLiteQuery) this.c, (QueryInterceptorProgram) this.d);
                return;
            default:
                ShowOperationState.c((ShowOperationState) this.b, (UnityAds.UnityAdsShowError) this.c, (String) this.d);
                return;
        }
    }
}
