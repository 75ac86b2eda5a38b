/*
 * A Runnable holding a worker queue, an event and a kind. Only kind 3 acts: it builds an
 * UploadManager on the queue's hub, prepares it and starts its engine's upload. Every other kind
 * does nothing.
 */
package app.runnables;

import app.analytics.QueuedEvent;
import app.analytics.UploadManager;
import app.analytics.WorkerQueue;

/** Worker work of the given kind; kind 3 uploads what is pending. */
public final class QueueTask implements Runnable {
    public final WorkerQueue queue;
    public final QueuedEvent event;
    public final int kind;

    public QueueTask(WorkerQueue queue, QueuedEvent event, int kind) {
        this.queue = queue;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            // A new manager is built on each run, so this task carries no upload state from one
            // run to the next.
            UploadManager uploader = new UploadManager(queue.hub);
            uploader.prepare();
            uploader.engine.startUpload();
        }
    }
}
