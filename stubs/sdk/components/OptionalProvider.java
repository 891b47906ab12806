// Stand-in for the optional provider of Firebase components as the app was built (not served under
// this name), for app.events.AnalyticsConnector: it keeps the handlers registered for its value.
// Nothing here provides the analytics measurement connector, so they are never run.
package components;

import deferred.Deferred;

import java.util.ArrayList;

public final class OptionalProvider<T> implements Deferred<T> {
    private final ArrayList<Deferred.DeferredHandler<T>> handlers = new ArrayList<>();

    public synchronized void whenAvailable(Deferred.DeferredHandler<T> handler) {
        handlers.add(handler);
    }
}
