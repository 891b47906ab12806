/*
 * Keeps one y_2 instance in a final field set by the constructor and exposed for tests.
 */
package app.events;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.crashlytics.internal.common.y_2;

public final class CrashlyticsHolder {
  @VisibleForTesting
  public final y_2 crashlytics;

  public CrashlyticsHolder(@NonNull y_2 crashlytics) {
    this.crashlytics = crashlytics;
  }

}
