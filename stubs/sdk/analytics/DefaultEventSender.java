// Stand-in for an internal of Firebase Crashlytics as the app was built (not served under this
// name): the sender that app.events.AnalyticsConnector holds until an analytics connector is
// available. No such connector exists here, so it drops what it is sent.
package analytics;

import android.os.Bundle;

public final class DefaultEventSender implements EventSender {
    @Override
    public void send(Bundle bundle) {
    }
}
