// Stand-in for the log helper of Google's datatransport runtime as the app was built (not served
// under this name), for com.brivono.finder.torres.ListenerHolder: the tag of a component's log
// lines and a debug line that is written only when that tag is loggable.
package logging;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static String tag(String component) {
        return component;
    }

    public static void debug(String component, String format, Object arg) {
        String tag = tag(component);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }
}
