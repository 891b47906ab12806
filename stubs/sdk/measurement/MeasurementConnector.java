// Stand-in for the Firebase Analytics measurement connector as the app was built (not served under
// this name): the value type of app.events.AnalyticsConnector's deferred provider.
package measurement;

public interface MeasurementConnector {
}
