/*
 * Runs one of two static calls that take no arguments, chosen by kind: 0 calls
 * InMobiUnifiedIdService.a and any other value calls id.b.
 */
package app.dispatch;

import com.inmobi.media.id;
import com.inmobi.unifiedId.InMobiUnifiedIdService;

public final class UnifiedIdTask implements Runnable {
    public final int kind;

    public UnifiedIdTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InMobiUnifiedIdService.a();
                return;
            default:
                id.b();
                return;
        }
    }
}
