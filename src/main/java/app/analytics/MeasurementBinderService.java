package app.analytics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Hosts the measurement service: binding hands out its binder, built on this process's hub. */
public class MeasurementBinderService extends Service {
    public MeasurementService hub;

    @Override
    public void onCreate() {
        super.onCreate();
        hub = new MeasurementService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder object, but all of them share the one hub made in
        // onCreate.
        return new MeasurementServiceImpl(new ServiceConfig(hub));
    }
}
