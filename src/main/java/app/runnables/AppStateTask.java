/*
 * An AppTask that passes its service, app and kind straight to the superclass and adds nothing of
 * its own.
 */
package app.runnables;

import app.analytics.AppInfo;
import app.analytics.AppTask;
import app.analytics.MeasurementServiceImpl;

public final class AppStateTask extends AppTask {

    public AppStateTask(MeasurementServiceImpl service, AppInfo app, int kind) {
        super(service, app, kind);
    }
}
