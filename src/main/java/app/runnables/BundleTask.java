/*
 * A Runnable that, when run, stores the given Bundle as the default event parameters for one app
 * id. It replaces any Bundle stored earlier for that id.
 */
package app.runnables;

import android.os.Bundle;

import app.analytics.MeasurementServiceImpl;

/** Stores the app's default event parameters. */
public final class BundleTask implements Runnable {
    public final MeasurementServiceImpl service;
    public final String appId;
    public final Bundle bundle;
    public final int kind;

    public BundleTask(MeasurementServiceImpl service, String appId, Bundle bundle, int kind) {
        this.service = service;
        this.appId = appId;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.storage().defaultParams.put(appId, bundle);
    }
}
