/*
 * Requests an ad query signal from the Google Mobile Ads SDK for one reference string and ad
 * format, and routes the answer to the caller through a SignalTask. collectSignal builds a default
 * AdRequest, wraps the caller's cache and callback in a SignalTask, attaches that task and the
 * reference string to a SignalQueryCallback, maps the format, and starts QueryInfo.generate. The
 * variant without a placement makes no query and records an unsupported-operation message instead.
 */
package ads.scar.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.scarads.UnityAdFormat;

import signals.SignalAdapter;
import signals.SignalCallback;
import signals.SignalTask;

public final class GmaSignalAdapter extends SignalAdapter {
    /**
     * Passed as the second SignalTask argument on each collectSignal call; nothing in this class
     * assigns it.
     */
    public com.google.android.material.internal.a_2 signalCache;
    @Override
    public final void collectSignal(Context context, String signalReferenceBundleString, UnityAdFormat adFormat, com.unity3d.scar.adapter.common.a_2 signalTaskCache, SignalCallback signalCallback) {
        AdRequest adRequest = new AdRequest.Builder().build();
        SignalTask signalTask = new SignalTask(signalTaskCache, this.signalCache, signalCallback);
        // Mode 0 selects the first branch in each callback method.
        final SignalQueryCallback signalQueryCallback = new SignalQueryCallback(0);
        // The reference string becomes the key under which the signal is stored on success.
        signalQueryCallback.adKey = signalReferenceBundleString;
        signalQueryCallback. listener = signalTask;
        // Any format not matched below falls back to banner.
        AdFormat adFormatType = AdFormat.BANNER;
        switch (adFormat) {
            case INTERSTITIAL:
                adFormatType = AdFormat.INTERSTITIAL;
                break;
            case REWARDED:
                adFormatType = AdFormat.REWARDED;
                break;
            case BANNER:
                adFormatType = AdFormat.BANNER;
                break;
        }
        // The result arrives later through the callback's onSuccess or onFailure, not as a return
        // value.
        QueryInfo.generate(context, adFormatType, adRequest, signalQueryCallback);
    }

    @Override
    public final void collectSignalWithoutPlacement(Context context, UnityAdFormat adFormat, com.unity3d.scar.adapter.common.a_2 signalTaskCache, SignalCallback signalCallback) {
        // No SDK call is made, so this message is the only outcome the caller receives.
        signalCallback.errorMessage = "Operation Not supported: GMA v2000 - SCAR signal retrieval without a placementId not relevant.";
        signalTaskCache.b();
    }
}
