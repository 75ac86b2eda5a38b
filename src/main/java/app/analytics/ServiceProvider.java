/*
 * Lists the hub's services a task needs: scheduler, context, logger, clock and storage.
 * MeasurementService implements it.
 */
package app.analytics;

import android.content.Context;

import app.storage.Storage;
import app.time.Clock;

public interface ServiceProvider {
    Scheduler getScheduler();
    Context getContext();
    Logger getLogger();
    Clock getClock();
    Storage getStorage();
}
