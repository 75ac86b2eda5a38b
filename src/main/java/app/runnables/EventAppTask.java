package app.runnables;

import app.analytics.AppInfo;
import app.analytics.EventData;
import app.analytics.EventTask;
import app.analytics.MeasurementServiceImpl;

/** Stores an event as pending for upload, for the app. */
public final class EventAppTask extends EventTask {

    public EventAppTask(MeasurementServiceImpl service, EventData event, AppInfo app, int kind) {
        // Only the app's appId reaches EventTask. The rest of AppInfo is not kept here.
        super(service, event, app.appId, kind);
    }
}
