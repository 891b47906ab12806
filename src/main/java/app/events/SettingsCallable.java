/*
 * Callable that, only when sendReports is true, builds a u_2 from the reports controller and the
 * settings provider, pairs it with a new TaskCompletionSource in an m0_2, and hands that to the
 * controller's l executor. It returns null in both cases, so the result tells the caller nothing
 * about the outcome.
 */
package app.events;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.m0_2;
import com.google.firebase.crashlytics.internal.common.n0_2;
import com.google.firebase.crashlytics.internal.common.u_2;
import com.google.firebase.crashlytics.internal.common.y_2;
import com.google.firebase.crashlytics.internal.settings.f;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class SettingsCallable implements Callable {

  /**
   * When false, call does nothing and returns null.
   */
  public final boolean sendReports;
  public final y_2 reportsController;
  public final f settingsProvider;

  public SettingsCallable(
      boolean sendReports,
      y_2 reportsController,
      f settingsProvider) {
    this.sendReports = sendReports;
    this.reportsController = reportsController;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object call() throws Exception {
    if (sendReports) {
      // Runs the settings task on the controller's executor, completing the source when done
      y_2 controller = this.reportsController;
      u_2 settingsTask = new u_2(controller, settingsProvider);
      ExecutorService executor = n0_2.a;
      TaskCompletionSource source = new TaskCompletionSource<>();
      m0_2 runner = new m0_2(settingsTask, source);
      controller.l.execute(runner);
      source.getTask();
    }
    return null;
  }
}
