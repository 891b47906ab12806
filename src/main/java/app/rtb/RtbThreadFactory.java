/*
 * Creates threads for the shared executor, each named RTBReporter, otherwise with default
 * settings.
 */
package app.rtb;

import java.util.concurrent.ThreadFactory;

public final class RtbThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "RTBReporter");
    }
}
