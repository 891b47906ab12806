// Stand-in for the deferred value of Firebase components as the app was built (not served under
// this name): what app.events.AnalyticsConnector is built with, and the handler type that it
// registers for the value (components.OptionalProvider).
package deferred;

public interface Deferred<T> {
    interface DeferredHandler<T> {
    }
}
