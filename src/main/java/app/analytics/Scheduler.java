/*
 * Sits between callers and the WorkerQueue: post hands work on at once while active, and otherwise
 * appends it to held. activate replays held in order and then clears it. post, activate and
 * deactivate are synchronized on the Scheduler.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** Posts work to the worker; while deactivated, posted work is held back in order. */
public final class Scheduler {
    public final WorkerQueue queue;
    public final List<Runnable> held = new ArrayList<>();
    public boolean active = true;

    public Scheduler(WorkerQueue queue) {
        this.queue = queue;
    }

    public synchronized void post(Runnable task) {
        if (active) queue.enqueue(task);
        else held.add(task);
    }

    /**
     * The FutureTask completes only when the worker runs it, so while the Scheduler is deactivated
     * a get() on the result waits until activate.
     */
    public <V> Future<V> submit(Callable<V> task) {
        FutureTask<V> future = new FutureTask<>(task);
        post(future);
        return future;
    }

    public synchronized void activate() {
        active = true;
        held.forEach(queue::enqueue);
        held.clear();
    }

    public synchronized void deactivate() {
        active = false;
    }
}
