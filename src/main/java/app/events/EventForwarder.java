/*
 * Routes an event bundle to one of two receivers according to its origin parameter.
 */
package app.events;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Objects;

import analytics.AnalyticsEventReceiver;
import analytics.CrashlyticsEventReceiver;
import analytics.EventReceiver;

public final class EventForwarder {
  public CrashlyticsEventReceiver crashlyticsListener;
  public AnalyticsEventReceiver analyticsListener;

  public final void dispatchEvent(@Nullable Bundle eventBundle) {
    String stringId;
    Bundle parameterBundle;
    EventReceiver listener;

    Locale locale = Locale.US;
    Objects.toString(eventBundle);
    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);

    // A null bundle, or one without a "name" string, is dropped without notice.
    if (eventBundle == null) return;
    stringId = eventBundle.getString("name");
    if (stringId == null) return;
    parameterBundle = eventBundle.getBundle("params");
    // Missing params become an empty Bundle, so receivers never get null; the origin check then
    // reads null and picks the analytics receiver.
    if (parameterBundle == null) {
      parameterBundle = new Bundle();
    }
    // Events whose origin is "clx" go to the Crashlytics receiver
    if ("clx".equals(parameterBundle.getString("_o"))) {
      listener = crashlyticsListener;
    } else {
      listener = analyticsListener;
    }
    // If the chosen receiver is not set, the event is dropped.
    if (listener != null) {
      listener.onEvent(stringId, parameterBundle);
    }
  }

}
