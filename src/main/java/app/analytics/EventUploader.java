/*
 * Writes events into the hub's pending storage, stamping each with the given time. A forced event
 * is also queued straight on the WorkerQueue, skipping the Scheduler, so it is not held back while
 * the Scheduler is deactivated.
 */
package app.analytics;

import android.os.Bundle;

import app.runnables.QueueTask;

/** Records events for upload; a forced one has the worker upload at once. */
public class EventUploader {
    public final Object target;
    public QueuedEvent activeEvent;

    public EventUploader(MeasurementService target) {
        this.target = target;
    }

    public void recordEvent(QueuedEvent event, boolean force, long time) {
        MeasurementService hub = (MeasurementService) target;
        event.time = time;
        hub.getStorage().pending.add(event);
        if (force) hub.getWorkerQueue().enqueue(new QueueTask(hub.getWorkerQueue(), event, 3));
    }

    /**
     * secondary must not be null. params is merged into both events with putAll, so a key in
     * params overwrites the same key already in an event; only secondary can be forced, and it
     * becomes activeEvent.
     */
    public void uploadEvents(QueuedEvent primary, QueuedEvent secondary, long time, boolean force, Bundle params) {
        if (primary != null) {
            if (params != null) primary.params.putAll(params);
            recordEvent(primary, false, time);
        }
        activeEvent = secondary;
        if (params != null) secondary.params.putAll(params);
        recordEvent(secondary, force, time);
    }
}
