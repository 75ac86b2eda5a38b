/*
 * Runnable that holds two queued events, a time and a force flag so a later run can pass them
 * unchanged to EventUploader.uploadEvents, with null as the final argument.
 */
package app.analytics;

public final class EventUploadTask implements Runnable {

    public final QueuedEvent primary;
    public final QueuedEvent secondary;
    public final long time;
    public final boolean force;
    public final EventUploader owner;

    @Override
    public final void run() {
        owner.uploadEvents(primary, secondary, time, force, null);
    }

    public EventUploadTask(EventUploader owner, QueuedEvent primary, QueuedEvent secondary, long time, boolean force) {
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.time = time;
        this.force = force;
    }
}
