package com.zenralix.uniads.loader;

/**
 * The load gate of one WaterfallAdsLoader (message 10): allowing posts message 5 with the page
 * timeout, refusing posts message 11 with the reason.
 */
public final class LoadGateCallback implements WaterfallLoaderCallback {
    public final WaterfallAdsLoader loader;
    public final long timeOutMS;

    public LoadGateCallback(WaterfallAdsLoader loader, long timeOutMS) {
        this.loader = loader;
        this.timeOutMS = timeOutMS;
    }

    @Override
    public void onLoaded() {
        loader.handler.obtainMessage(5, timeOutMS).sendToTarget();
    }

    @Override
    public void onError(String reason) {
        loader.handler.obtainMessage(11, reason).sendToTarget();
    }
}
