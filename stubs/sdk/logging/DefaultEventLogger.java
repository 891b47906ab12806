// Stand-in for an internal of Firebase Crashlytics as the app was built (not served under this
// name): the event logger that app.events.AnalyticsConnector holds until an analytics connector is
// available, typed as the app's event logger (app.ads.EventLogger).
package logging;

import app.ads.EventLogger;

public final class DefaultEventLogger extends EventLogger {
}
