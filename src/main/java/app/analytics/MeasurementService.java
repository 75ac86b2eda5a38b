/*
 * Builds one hub per process: a single WorkerQueue thread, a Scheduler in front of it, a logger, a
 * clock, and the Storage that tasks read and write. Work reaches Storage through the Scheduler,
 * or, for EventUploader's forced events, straight through the WorkerQueue.
 */
package app.analytics;

import android.content.Context;

import app.storage.Storage;
import app.time.Clock;

/** The measurement hub of one app process. */
public class MeasurementService implements ServiceProvider {
    public final Context context;
    public final WorkerQueue workerQueue = new WorkerQueue(this);
    /**
     * The Scheduler is given workerQueue, and field initializers run in textual order, so this
     * field must stay declared after workerQueue.
     */
    public final Scheduler scheduler = new Scheduler(workerQueue);
    public final Logger logger = new Logger();
    public final Clock clock = new Clock();
    public final Storage storage = new Storage();
    /** Where uploads are sent; nothing is sent while it is not set. */
    public String uploadUrl;

    public MeasurementService(Context context) {
        this.context = context;
        // The worker thread starts here. Tasks enqueued earlier would only wait in the queue.
        workerQueue.start();
    }

    @Override
    public Scheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Clock getClock() {
        return clock;
    }

    @Override
    public Storage getStorage() {
        return storage;
    }

    public WorkerQueue getWorkerQueue() {
        return workerQueue;
    }
}
