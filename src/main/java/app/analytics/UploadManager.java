/*
 * Sends pending events in two steps. prepare, on the worker, snapshots Storage's pending events
 * into batch; Engine.startUpload then posts that batch as one JSON array to the hub's uploadUrl.
 * batch starts empty, so startUpload without an earlier prepare sends an empty array.
 */
package app.analytics;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** Uploads the pending events to the hub's upload address. */
public class UploadManager {
    public final Object target;
    public final Engine engine = new Engine();
    public List<QueuedEvent> batch = new ArrayList<>();

    public UploadManager(MeasurementService target) {
        this.target = target;
    }

    /** Takes the pending events as the batch; runs on the worker. */
    public void prepare() {
        MeasurementService hub = (MeasurementService) target;
        // This throws IllegalStateException off the worker thread, so the snapshot is taken in
        // order with the tasks that write pending.
        hub.getWorkerQueue().verifyThread();
        // A copy is taken, so events added after this point stay out of the batch and are not
        // removed by a later success.
        batch = new ArrayList<>(hub.getStorage().pending);
    }

    public final class Engine {

        /** Posts the batch; on a 2xx answer the sent events leave Storage. */
        public void startUpload() {
            MeasurementService hub = (MeasurementService) target;
            if (hub.uploadUrl == null) {
                hub.getLogger().verbose.logWithValue("No upload address set; events not sent", batch.size());
                return;
            }
            JSONArray body = new JSONArray();
            for (QueuedEvent event : batch) body.put(QueuedEvent.json(event.name, event.params, event.appId));
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(hub.uploadUrl).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                connection.disconnect();
                // Example: 204 / 100 is 2, so the batch is removed, while 302 gives 3 and is only
                // logged. QueuedEvent keeps Object's identity equality, so removeAll drops exactly
                // the batch's instances. On a refusal or an IOException the events stay pending.
                if (status / 100 == 2) hub.getStorage().pending.removeAll(batch);
                else hub.getLogger().error.logWithValue("Upload refused, status", status);
            } catch (IOException e) {
                hub.getLogger().error.logWithValue("Upload failed", e);
            }
        }
    }
}
