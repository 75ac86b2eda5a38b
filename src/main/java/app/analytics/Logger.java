/*
 * Writes to the Android log under the tag "Measurement" through two channels, one at ERROR
 * priority and one at VERBOSE. The value helpers append the values after a colon.
 */
package app.analytics;

import android.util.Log;

public final class Logger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel verbose = new Channel(Log.VERBOSE);

    /** An app id as logs show it: its first two characters. */
    public static String safeId(String appId) {
        // Example: "abcdef" gives "ab***", "a" gives "a***", and null stays null.
        return appId == null ? null : appId.substring(0, Math.min(2, appId.length())) + "***";
    }

    public static final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logWithValue(String message, Object value) {
            log(message + ": " + value);
        }

        public void logWithValues(String message, Object value, Object value2) {
            // Example: logWithValues("Upload", 3, true) logs "Upload: 3, true".
            log(message + ": " + value + ", " + value2);
        }
    }
}
