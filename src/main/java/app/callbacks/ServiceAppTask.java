/*
 * An AppTask that also carries an extra object. run is inherited, so it records the app exactly as
 * AppTask does.
 */
package app.callbacks;

import app.analytics.AppInfo;
import app.analytics.AppTask;
import app.analytics.MeasurementServiceImpl;

public final class ServiceAppTask extends AppTask {
    public final Object extra;

    public ServiceAppTask(MeasurementServiceImpl service, AppInfo app, int kind, Object extra) {
        super(service, app, kind);
        this.extra = extra;
    }
}
