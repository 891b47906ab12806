// Stand-in for an internal of Firebase Crashlytics as the app was built (not served under this
// name): the event sender of app.events.AnalyticsConnector, which
// com.brivono.finder.torres.ListenerHolder hands a Bundle.
package analytics;

import android.os.Bundle;

public interface EventSender {
    void send(Bundle bundle);
}
