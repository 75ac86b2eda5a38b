/*
 * Takes a named event with its origin and a parameter Bundle.
 */
package app.analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, String origin, Bundle bundle);
}
