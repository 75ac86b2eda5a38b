/*
 * Records an app on the hub: run puts the AppInfo into storage's apps under its id, so a later
 * task for the same id replaces the earlier entry.
 */
package app.analytics;

/** Records the app as known. */
public class AppTask implements Runnable {
    public final MeasurementServiceImpl service;
    public final AppInfo app;
    public final int kind;

    public AppTask(MeasurementServiceImpl service, AppInfo app, int kind) {
        this.service = service;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.storage().apps.put(app.appId, app);
    }
}
