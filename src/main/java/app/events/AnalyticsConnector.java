/*
 * Holds the analytics event logger and event sender, starting with default implementations, plus a
 * list for pending events.
 */
package app.events;

import androidx.annotation.GuardedBy;
import androidx.camera.core.i_2;

import java.util.ArrayList;

import analytics.DefaultEventSender;
import analytics.EventSender;
import components.OptionalProvider;
import deferred.Deferred;
import logging.DefaultEventLogger;
import app.ads.EventLogger;
import measurement.MeasurementConnector;

public final class AnalyticsConnector {
  /**
   * Code that touches this list is expected to hold this object's lock.
   */
  @GuardedBy("this")
  public final ArrayList pendingEvents;

  /**
   * volatile, so a replacement written on one thread is seen by other threads without locking.
   */
  public volatile EventLogger eventLogger;

  public volatile EventSender eventSender;

  /**
   * The provider is cast to OptionalProvider, so any other Deferred type throws
   * ClassCastException; an i_2 wrapping this connector is handed to whenAvailable.
   */
  public AnalyticsConnector(Deferred<MeasurementConnector> provider) {
    final DefaultEventLogger logger = new DefaultEventLogger();
    final DefaultEventSender sender = new DefaultEventSender();
    this.eventLogger = logger;
    this.pendingEvents = new ArrayList();
    this.eventSender = sender;
    ((OptionalProvider) provider).whenAvailable(new i_2(this));
  }

}
