/*
 * Bridges event logging to a measurement service held as an untyped target. logEvent rejects an
 * empty name by logging an error and otherwise posts an EventLogTask to the scheduler; activate
 * and deactivate forward to the service's scheduler.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.storage.Storage;
import app.time.Clock;

import java.util.Objects;

import org.checkerframework.dataflow.qual.Pure;

public class MeasurementEventBridge implements ServiceProvider, EventLogger {
  /**
   * Cast to ServiceConfig in logEvent and to MeasurementService in activate and deactivate, so a
   * target of the wrong type fails only when that method runs.
   */
  public final Object target;

  @Override
  @Pure
  public Scheduler getScheduler() {
    throw null;
  }

  @Override
  @Pure
  public Context getContext() {
    throw null;
  }

  @Override
  @Pure
  public Logger getLogger() {
    throw null;
  }

  @Override
  @Pure
  public Clock getClock() {
    throw null;
  }

  @Override
  @Pure
  public Storage getStorage() {
    throw null;
  }

  /**
   * Rejects a null service at construction, unlike the Object constructor, which stores whatever
   * it is given.
   */
  public MeasurementEventBridge(MeasurementService service) {
    Objects.requireNonNull(service, "null reference");
    this.target = service;
  }

  public MeasurementEventBridge(Object target) {
    this.target = target;
  }

  @Override
  public void logEvent(String name, String origin, Bundle bundle) {
    // A null or empty name posts nothing; the error is logged only when the config holds a
    // service.
    if (TextUtils.isEmpty(name)) {
      MeasurementService service = ((ServiceConfig)this.target).service;
      if (service != null) {
        service.getLogger().error.logWithValue("AppId not known when logging event", "_err");
      }
    } else {
      ((ServiceConfig)this.target).getScheduler().post(new EventLogTask(this, name, bundle));
    }
  }

  public void activate() {
    MeasurementService service = ((MeasurementService)this.target);
    Scheduler scheduler = service.getScheduler();
    scheduler.activate();
  }

  public void deactivate() {
    MeasurementService service = ((MeasurementService)this.target);
    Scheduler scheduler = service.getScheduler();
    scheduler.deactivate();
  }
}
