/*
 * Runs every enqueued task on one daemon thread in FIFO order. verifyThread checks that the caller
 * is on that thread, and verifyReady checks that start has been called.
 */
package app.analytics;

import java.util.concurrent.LinkedBlockingQueue;

/** One worker thread that runs the enqueued work in order. */
public final class WorkerQueue {
    public final MeasurementService hub;
    public final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    public Thread worker;

    public WorkerQueue(MeasurementService hub) {
        this.hub = hub;
    }

    public void start() {
        worker = new Thread(() -> {
            while (true) {
                try {
                    // A RuntimeException from a task is logged, and the loop moves on to the next
                    // task; an interrupt ends the thread.
                    queue.take().run();
                } catch (InterruptedException e) {
                    return;
                } catch (RuntimeException e) {
                    hub.getLogger().error.logWithValue("Task failed", e);
                }
            }
        }, "Measurement Worker");
        // As a daemon, the thread does not keep the JVM alive.
        worker.setDaemon(true);
        worker.start();
    }

    public void verifyThread() {
        if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
    }

    public void verifyReady() {
        if (worker == null) throw new IllegalStateException("Worker not started");
    }

    public void enqueue(Runnable task) {
        queue.add(task);
    }
}
