/*
 * Combines results from several loads into one WaterfallLoaderCallback: each success bumps a
 * shared atomic counter and is forwarded once the count reaches threshold, while only the first
 * error is forwarded and blocks all later success reports.
 */
package app.ads;

import com.zenralix.uniads.AdsLoader;
import com.zenralix.uniads.loader.WaterfallLoaderCallback;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoaderCallback implements AdsLoader.LoadCallback {
    public final int threshold;
    public final WaterfallLoaderCallback listener;
    public final AtomicInteger counter;
    public final AtomicBoolean errorReported;

    public LoaderCallback(int threshold, WaterfallLoaderCallback listener) {
        this.threshold = threshold;
        this.listener = listener;
        counter = new AtomicInteger(0);
        errorReported = new AtomicBoolean(false);
    }

    @Override
    public final void onLoaded() {
        // With threshold 2, the first success gives count 1 and is swallowed, the second gives 2
        // and is forwarded unless an error was already reported.
        int count = counter.incrementAndGet();
        if (count >= this.threshold && !errorReported.get()) {
            listener.onLoaded();
        }
    }

    @Override
    public final void onError(String message) {
        // compareAndSet lets exactly one caller flip the flag, so concurrent errors reach the
        // listener once.
        if (errorReported.compareAndSet(false, true)) {
            listener.onError(message);
        }
    }
}
