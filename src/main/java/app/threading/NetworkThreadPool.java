/*
 * Builds one executor whose daemon threads are named NetThread0, NetThread1 and so on, sized by
 * the requested concurrency.
 */
package app.threading;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import collection.WorkQueue;

/** manage the threads for network requests. */
public class NetworkThreadPool {
  public final ThreadPoolExecutor async;

  public NetworkThreadPool(final int concurrency) {
    // Integer.MAX_VALUE means no limit: zero core threads and a SynchronousQueue, so each task is
    // handed straight to an idle or new thread.
    final boolean useUnbounded = concurrency == Integer.MAX_VALUE;
    this.async = new ThreadPoolExecutor(useUnbounded ? 0 : concurrency, concurrency,
        60L,
        TimeUnit.SECONDS,
        useUnbounded? new SynchronousQueue<>() : new LinkedBlockingQueue<>(),
        new ThreadFactory()
        {
            public AtomicInteger threadCount = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, new StringBuilder("NetThread").append(this.threadCount.getAndIncrement()).toString());
                // Daemon threads do not keep the JVM from exiting.
                t.setDaemon(true);
                return t;
            }
        });
    async.allowCoreThreadTimeOut(!useUnbounded);

    new WorkQueue<>();
    new WorkQueue<>();
  }
}
