/*
 * Receives the outcome of a Google Mobile Ads query-info request and writes it into the SignalTask
 * held in listener. On success, the query string goes under adKey in the callback's signal map
 * and, when a queryInfoCache exists, the QueryInfo is stored there too. On failure, the message is
 * recorded instead. Both outcomes end by calling completionGroup.b(). adKey and listener must be
 * set before the SDK calls back, since neither is checked for null.
 */
package ads.scar.query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.SignalTask;

public final class SignalQueryCallback extends QueryInfoGenerationCallback {
    /**
     * Chooses the switch branch; both branches currently do the same work.
     */
    public final int mode;
    public String adKey;
    public SignalTask listener;
    public SignalQueryCallback(int mode) {
        this.mode=mode;
    }
    @Override
      public final void onFailure(String errorMessage) {
        switch (mode){
            case 0 -> {
                listener.callback.errorMessage=errorMessage;
                listener.completionGroup.b();
            }
            default -> {
                listener. callback.errorMessage=errorMessage;
                listener.completionGroup.b();
            }
        };
    }

    @Override
      public final void onSuccess(QueryInfo queryInfo) {
        switch (mode){
            case 0 -> {
                String signal = queryInfo.getQuery();
                listener.callback.signals.put(adKey, signal);
                // Without a queryInfoCache, only the query string is kept.
                if (listener.queryInfoCache != null) {
                    listener.queryInfoCache.a.put(adKey, queryInfo);
                }
                listener.completionGroup.b();
            }
            default -> {
                String signal = queryInfo.getQuery();
                listener. callback.signals.put(adKey, signal);
                if (listener.queryInfoCache != null) {
                    listener.queryInfoCache.a.put(adKey, queryInfo);
                }
                listener.completionGroup.b();
            }};
    }
}
