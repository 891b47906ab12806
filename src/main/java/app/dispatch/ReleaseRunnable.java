package app.dispatch;

import app.ads2.AdManager;
import kotlin.Unit;

/**
 * Each kind fixes the type target must have. A mismatch throws ClassCastException only when run()
 * executes, not at construction.
 */
public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Arguments are (target, kind). Nothing here checks that the two fit together.
     */
    public ReleaseRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12:
                // The cast succeeds only when kind 12 was paired with an AdManager.
                AdManager adManager = (AdManager) this.target;
                // Holding the AdManager lock keeps stop-and-clear as one step for other code
                // locking the same object. Loaders are stopped before their references are nulled.
                synchronized (adManager) {
                    adManager.stopAllLoaders();
                    adManager.splashLoader = null;
                    adManager.standaloneLoader = null;
                    adManager.nativeExpressLoader = null;
                    adManager.bannerLoader = null;
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
}
