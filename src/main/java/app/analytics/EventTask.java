/*
 * Queues an EventData received by the service as a pending event. The packageName field, not the
 * event, supplies the app id.
 */
package app.analytics;

/** Stores an event as pending for upload, for the named package. */
public class EventTask implements Runnable {
    public final MeasurementServiceImpl service;
    public final EventData event;
    public final String packageName;
    public final int kind;

    public EventTask(MeasurementServiceImpl service, EventData event, String packageName, int kind) {
        this.service = service;
        this.event = event;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The time comes from the hub's clock when run executes, so it can lag the call that built
        // the task.
        service.storage().pending.add(new QueuedEvent(packageName, event.name, event.params, service.config.service.getClock().currentTimeMillis()));
    }
}
