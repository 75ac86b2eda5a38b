/*
 * Turns an event logged through MeasurementEventBridge into a pending QueuedEvent under the hub's
 * own package name.
 */
package app.analytics;

import android.os.Bundle;

/** Stores an event logged through the bridge as pending. */
public final class EventLogTask implements Runnable {
    public final MeasurementEventBridge bridge;
    public final String name;
    public final Bundle bundle;

    public EventLogTask(MeasurementEventBridge bridge, String name, Bundle bundle) {
        this.bridge = bridge;
        this.name = name;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        // The bridge's target must be a ServiceConfig, otherwise this cast throws
        // ClassCastException.
        MeasurementService hub = ((ServiceConfig) bridge.target).service;
        // The timestamp is taken when run executes, not when the task was built.
        hub.getStorage().pending.add(new QueuedEvent(hub.context.getPackageName(), name, bundle, hub.getClock().currentTimeMillis()));
    }
}
