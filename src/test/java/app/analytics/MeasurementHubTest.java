/*
 * Robolectric tests that drive the measurement hub through its worker queue. They log events
 * through the event bridge, pause and resume work, upload pending events to a local HTTP server,
 * check the Play Store version gate, and read the config flag through the value providers. flush
 * makes each check wait for the worker, and serveUploads points the hub's upload URL at the local
 * server.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementHubTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh hub with empty
     * storage.
     */
    final MeasurementService hub = new MeasurementService(RuntimeEnvironment.getApplication());
    /**
     * The server's handler thread fills this list and the test thread reads it, so it must be
     * thread-safe.
     */
    final List<String> received = new CopyOnWriteArrayList<>();
    HttpServer server;

    /** Waits until the worker has run everything enqueued so far. */
    void flush() throws Exception {
        // A no-op task serves as a marker. get throws TimeoutException if the worker has not run
        // it within 10 seconds.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        hub.getWorkerQueue().enqueue(done);
        done.get(10, TimeUnit.SECONDS);
    }

    void serveUploads() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back to build the upload
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                // Each request body is stored as UTF-8 text in the order it arrives, so
                // received.get(0) holds the first upload.
                received.add(new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A 204 status with length -1 sends no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        hub.uploadUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
    }

    @After
    public void stopServer() {
        // The server is null when the test never called serveUploads. stop(0) closes it without
        // waiting.
        if (server != null) server.stop(0);
    }

    @Test
    public void bridgeStoresEventsDropsEmptyNamesAndHoldsWorkWhileStopped() throws Exception {
        // This bridge is built from a ServiceConfig and the control bridge straight from the hub,
        // so both act on the same hub.
        MeasurementEventBridge bridge = new MeasurementEventBridge(new ServiceConfig(hub));
        bridge.logEvent("tap", "app", null);
        // The empty name is dropped, so after the flush only "tap" is pending.
        bridge.logEvent("", "app", null);
        flush();
        assertEquals(1, hub.getStorage().pending.size());
        assertEquals("tap", hub.getStorage().pending.get(0).name);
        assertTrue(ShadowLog.getLogsForTag("Measurement").get(0).msg.startsWith("AppId not known when logging event"));

        MeasurementEventBridge control = new MeasurementEventBridge(hub);
        // While deactivated, a logged event is held and the count stays at 1. activate releases it
        // as the second pending entry.
        control.deactivate();
        bridge.logEvent("held", "app", null);
        flush();
        assertEquals(1, hub.getStorage().pending.size());
        control.activate();
        flush();
        assertEquals("held", hub.getStorage().pending.get(1).name);
    }

    @Test
    public void uploadTasksSendPendingEventsToTheUploadAddress() throws Exception {
        serveUploads();
        EventUploader uploader = new EventUploader(hub);
        QueuedEvent secondary = new QueuedEvent("app", "second", null, 0);
        // The task runs on the test thread, and the flush then waits for any work it put on the
        // worker. The checks show the uploader's active event becomes the secondary event and both
        // names go out in one request body.
        new EventUploadTask(uploader, new QueuedEvent("app", "first", null, 0), secondary, 5, true).run();
        flush();
        assertEquals(secondary, uploader.activeEvent);
        assertTrue(received.get(0).contains("\"first\"") && received.get(0).contains("\"second\""));
        assertTrue(hub.getStorage().pending.isEmpty());

        // This task goes through the queue. The second flush waits for any work the task enqueues
        // while it runs on the worker.
        hub.getWorkerQueue().enqueue(new CleanupUploadTask(uploader, new QueuedEvent("app", "cleanup", null, 0), 6));
        flush();
        flush();
        assertTrue(received.get(1).contains("\"cleanup\""));
        assertTrue(hub.getStorage().pending.isEmpty());
        // Called directly on the test thread rather than through the queue, the same kind of task
        // throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new CleanupUploadTask(uploader, new QueuedEvent("app", "x", null, 0), 7).run());

        // Storage is reset to one known event so that the delayed upload's body can be matched.
        hub.getStorage().pending.clear();
        hub.getStorage().pending.add(new QueuedEvent("app", "delayed", null, 0));
        new DelayedUploadTask(new UploadManager(hub), hub).schedule(1000);
        // Advancing the main looper by 1000 ms lets the scheduled delay pass. The flush then waits
        // for the upload on the worker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        flush();
        assertTrue(received.get(2).contains("\"delayed\""));
        assertTrue(hub.getStorage().pending.isEmpty());
    }

    @Test
    public void playStoreCheckNeedsVersion80837300() {
        PlayStoreChecker checker = new PlayStoreChecker(new ServiceConfig(hub));
        assertFalse(checker.isPlayStoreCompatible());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837299;
        shadowOf(hub.context.getPackageManager()).installPackage(store);
        assertFalse(checker.isPlayStoreCompatible());
        store.versionCode = 80837300;
        shadowOf(hub.context.getPackageManager()).installPackage(store);
        assertTrue(checker.isPlayStoreCompatible());
    }

    @Test
    public void valueProvidersGiveTheSetFlagAsIntegerAndLong() {
        // ConfigFlags.longFlag is static and shared across tests, so it is set back to null at the
        // end.
        ConfigFlags.longFlag.value = 7L;
        // The same long 7 comes back as Integer 7 from ValueProvider2 and as Long 7 from
        // ValueProvider3.
        assertEquals(Integer.valueOf(7), ValueProvider2.INSTANCE.get());
        assertEquals(Long.valueOf(7), ValueProvider3.INSTANCE.get());
        ConfigFlags.longFlag.value = null;
    }
}
