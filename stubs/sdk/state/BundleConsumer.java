// Stand-in for an internal of Firebase Crashlytics as the app was built (not served under this
// name): the callback type that the merged listener com.brivono.finder.torres.ListenerHolder
// implements, handed a Bundle to pass on to the analytics connector's event sender.
package state;

import android.os.Bundle;

public interface BundleConsumer {
    void onSaveInstanceState(Bundle outBundle);
}
