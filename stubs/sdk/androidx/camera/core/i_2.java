// Stand-in for an R8-merged lambda of Firebase Crashlytics as the app was built (exists nowhere
// in the tree): the handler that app.events.AnalyticsConnector registers for the analytics
// measurement connector. Nothing here provides that connector (components.OptionalProvider).
package androidx.camera.core;

import app.events.AnalyticsConnector;
import deferred.Deferred;
import measurement.MeasurementConnector;

public final class i_2 implements Deferred.DeferredHandler<MeasurementConnector> {
    public final AnalyticsConnector connector;

    public i_2(AnalyticsConnector connector) {
        this.connector = connector;
    }
}
