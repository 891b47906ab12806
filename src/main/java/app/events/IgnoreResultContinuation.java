package app.events;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Reads the failure of a finished task and always yields {@code null}. */
public final class IgnoreResultContinuation implements Continuation<Void, Object> {

  @Override
  public final Object then(@NonNull Task<Void> task) throws Exception {
    // The failure is read but never rethrown, so a failed task still continues with null.
    if (!task.isSuccessful()) {
      task.getException();
    }
    return null;
  }
}
