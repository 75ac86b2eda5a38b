/*
 * Runnable that finishes an upload step for an EventUploader: it records the event with false and
 * its timestamp, clears the owner's active event, then queues a QueueTask.
 */
package app.analytics;

import app.runnables.QueueTask;

public final class CleanupUploadTask implements Runnable {

    public final QueuedEvent entry;
    public final long timestamp;
    public final EventUploader owner;

  @Override
  public final void run() {
    owner.recordEvent(entry, false, timestamp);
    owner.activeEvent = null;
    // The owner's target must be a MeasurementService, or this cast throws before anything is
    // queued.
    WorkerQueue queue = ((MeasurementService)(owner.target)).getWorkerQueue();
    queue.verifyThread();
    // Both checks run before enqueue, so nothing is queued from the wrong thread or an unready
    // queue.
    queue.verifyReady();
    queue.enqueue(new QueueTask(queue, null, 3));
  }

  public CleanupUploadTask(EventUploader owner, QueuedEvent entry, long timestamp) {
    this.owner = owner;
    this.entry = entry;
    this.timestamp = timestamp;
  }
}
