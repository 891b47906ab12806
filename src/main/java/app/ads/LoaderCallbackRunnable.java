/*
 * Holds a failed load's request code, error code and extras so the failure can be delivered later;
 * run passes them to the loader handler's sendFailure.
 */
package app.ads;

import com.zenralix.uniads.internal.UniAdsErrorCode;
import com.zenralix.uniads.loader.WaterfallAdsLoader;

import java.util.HashMap;

public final class LoaderCallbackRunnable implements Runnable {
    public final int requestCode;
    public final WaterfallAdsLoader.LoaderHandler callback;
    public final UniAdsErrorCode errorCode;
    public final HashMap extras;

    public LoaderCallbackRunnable(WaterfallAdsLoader.LoaderHandler callback, int requestCode, UniAdsErrorCode errorCode, HashMap extras) {
        this.callback = callback;
        this.requestCode = requestCode;
        this.errorCode = errorCode;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // callback must be non-null; a null callback makes this task throw NullPointerException
        // when it runs.
        callback.sendFailure(requestCode, errorCode, extras);
    }
}
