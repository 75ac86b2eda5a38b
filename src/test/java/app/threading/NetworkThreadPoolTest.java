/*
 * Checks that work handed to a two-thread NetworkThreadPool's async executor runs on a daemon
 * thread named NetThread0, then shuts that executor down.
 */
package app.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NetworkThreadPoolTest {

  @Test
  public void networkWorkRunsOnThePoolsNamedDaemonThreads() throws Exception {
    NetworkThreadPool pool = new NetworkThreadPool(2);
    assertEquals("NetThread0", pool.async.submit(() -> Thread.currentThread().getName()).get());
    assertTrue(pool.async.submit(() -> Thread.currentThread().isDaemon()).get());
    pool.async.shutdown();
  }
}
